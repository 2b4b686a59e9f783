package com.example.mylibrary.calling.Receiver

import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager
import android.provider.ContactsContract
import android.widget.TextView
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.mylibrary.R
import com.example.mylibrary.calling.Activity.MainCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PhoneStateReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun phone(vararg states: String) = states.forEach {
        PhoneStateReceiver().onReceive(
            app, Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE, it)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100")
        )
    }

    /** The call type of the after-call screen opened since the last look, or null. */
    private fun shownCallType(): String? = shadowOf(app).nextStartedActivity?.let {
        assertEquals(MainCallActivity::class.java.name, it.component?.className)
        assertEquals("5550100", it.getStringExtra("mobile_number"))
        it.getStringExtra("CallType")
    }

    @Test
    fun afterEachCallTheScreenOpensOnceWithItsCallType() {
        val ringing = TelephonyManager.EXTRA_STATE_RINGING
        val offHook = TelephonyManager.EXTRA_STATE_OFFHOOK
        val idle = TelephonyManager.EXTRA_STATE_IDLE
        phone(idle)
        assertNull(shownCallType())
        phone(ringing, idle)
        assertEquals("Missed Call", shownCallType())
        phone(idle)
        assertNull(shownCallType())
        phone(ringing, offHook, idle)
        assertEquals("Incoming", shownCallType())
        phone(offHook, idle)
        assertEquals("Outgoing", shownCallType())
    }

    @Test
    fun afterCallScreenShowsTheCallAndAddsTheNumberAsContact() {
        phone(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE)
        val screen = Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()

        assertEquals("Missed Call", screen.findViewById<TextView>(R.id.tvCallType)!!.text)
        assertEquals("5550100", screen.findViewById<TextView>(R.id.tvNumber)!!.text)
        assertEquals(app.getString(R.string.add_contact), screen.findViewById<TextView>(R.id.edit_text)!!.text)
        screen.findViewById<android.view.View>(R.id.edit_contact)!!.performClick()
        val add = shadowOf(screen).nextStartedActivity
        assertEquals(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, add.action)
        assertEquals("tel:5550100", add.dataString)
    }

    @Test
    fun noScreenWhenTheCallerScreenSettingIsOff() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("callcdo", false).commit()
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)
        assertNull(shownCallType())
    }
}
