// Stand-in for the Monedata SDK (not served by the registry): initialising, consent and start only
// log; the callbacks complete so that the app's own steps after them run.
package io.monedata

import android.content.Context
import android.util.Log

object Monedata {
    private const val TAG = "Monedata"
    private var initialized = false
    private val waiting = ArrayList<(Boolean) -> Unit>()

    @JvmStatic
    fun initialize(context: Context, assetKey: String?, enableLogging: Boolean, callback: (Boolean) -> Unit) {
        Log.i(TAG, "initialize (stand-in)")
        val listeners = synchronized(this) {
            initialized = true
            ArrayList(waiting).also { waiting.clear() }
        }
        callback(true)
        listeners.forEach { it(true) }
    }

    /** Calls back at once when initialised, else when initialize runs. */
    @JvmStatic
    fun waitForInitialization(callback: (Boolean) -> Unit) {
        val now = synchronized(this) {
            if (!initialized) waiting.add(callback)
            initialized
        }
        if (now) callback(true)
    }

    @JvmStatic
    fun enableBackgroundLocation(context: Context, enable: Boolean) {
        Log.i(TAG, "enableBackgroundLocation $enable")
    }

    @JvmStatic
    fun start(context: Context) {
        Log.i(TAG, "start (stand-in: nothing is collected)")
    }

    object Consent {
        @JvmStatic
        fun set(context: Context, granted: Boolean) {
            Log.i(TAG, "consent $granted")
        }
    }
}
