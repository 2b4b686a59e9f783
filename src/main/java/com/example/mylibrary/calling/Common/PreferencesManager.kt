/*
 * Stores app settings and counters in the private "smart_messages" preferences file through one
 * shared instance obtained from getInstance. A read returns a default when its key was never
 * written: 0 for counts and times, true for the three call-type flags, and false for always-mute.
 * Writes use an editor and apply(), which updates memory at once and writes to disk in the
 * background. The methods that take a Context reopen the same file by name and replace the held
 * preferences and editor before reading or writing.
 */
package com.example.mylibrary.calling.Common

import android.content.Context
import android.content.SharedPreferences

/**
 * contain all a session preferences of the app
 */
class PreferencesManager private constructor(context: Context) {
    /**
     * Replaced by the Context-taking methods, but always with the same file name, so it always
     * points at the same stored data.
     */
    private var sharedPreferences: SharedPreferences
    private var myEdit: SharedPreferences.Editor

    init {
        sharedPreferences = context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.apply()
    }

    companion object {
        @Volatile
        private var sInstance: PreferencesManager? = null

        /**
         * Once an instance exists, later calls return it and ignore the context they pass in.
         */
        @JvmStatic
        fun getInstance(context: Context): PreferencesManager {
            if (sInstance == null) {
                synchronized(this) {
                    sInstance = PreferencesManager(context)
                }
            }
            return sInstance!!
        }
    }

    /**
     * Returns 0 for a key that was never stored, so a counter can be read and incremented with no
     * prior setup.
     */
    fun getIntCount(key: String): Int {
        return sharedPreferences.getInt(key, 0)
    }

    fun putInt(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor?.putInt(key, value)?.apply()
    }

    fun getMissedCall(): Boolean {
        return sharedPreferences.getBoolean("MISSEDCALL", true)
    }

    fun getIncoming(): Boolean {
        return sharedPreferences.getBoolean("INCOMING", true)
    }

    fun getOutgoing(): Boolean {
        return sharedPreferences.getBoolean("OUTGOING", true)
    }

    /**
     * getLong returns 0 when NOTIFICATION_TIME is missing; the result is never null, even though
     * the type is nullable.
     */
    fun getMuteNotificationTime(): Long? {
        return sharedPreferences.getLong("NOTIFICATION_TIME", 0)
    }

    fun getMuteNotificationAlways(): Boolean? {
        return sharedPreferences.getBoolean("NOTIFICATION_ALWAYS", false)
    }
    fun getAppUpdateDate(): Long? {
        return sharedPreferences.getLong("app_update_date", 0)
    }

    /**
     * Stores the value under MUTE_NOTIFICATION, through the file reopened from the given context.
     */
    fun setMuteNotification(context: Context,noti:Int) {
        sharedPreferences = context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit= sharedPreferences.edit()
        myEdit.putInt("MUTE_NOTIFICATION",noti)
        myEdit.apply()

    }
    /**
     * A result of 0 means "startUp" has never been set.
     */
    fun getStartUpDone(context: Context):Int{
        sharedPreferences = context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        return sharedPreferences.getInt("startUp",0)

    }
    fun setStartUpDone(context: Context,value:Int){
        sharedPreferences = context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putInt("startUp",value)
        myEdit.apply()

    }



}
