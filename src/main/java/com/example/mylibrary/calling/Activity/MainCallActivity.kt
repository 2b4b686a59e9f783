package com.example.mylibrary.calling.Activity

import android.os.Bundle
import android.text.format.DateUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import com.example.mylibrary.R
import com.example.mylibrary.calling.Common.Constants
import com.example.mylibrary.calling.fragments.MoreOptionFragment

/**
 * The screen PhoneStateReceiver opens after a call: the call type, the number and how long the
 * call took, with the more-option actions for the number below.
 */
class MainCallActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.isActivityShow = true
        setContentView(R.layout.activity_main_call)
        val number = intent.getStringExtra("mobile_number")
        val startTime = intent.getLongExtra("StartTime", 0L)
        val endTime = intent.getLongExtra("EndTime", 0L)
        ActivityCompat.requireViewById<TextView>(this, R.id.tvCallType).text = intent.getStringExtra("CallType")
        ActivityCompat.requireViewById<TextView>(this, R.id.tvNumber).text = number ?: getString(R.string.unknown_number)
        // No start time is known when the receiver saw neither ringing nor off-hook
        if (startTime > 0) {
            ActivityCompat.requireViewById<TextView>(this, R.id.tvDuration).text = DateUtils.formatElapsedTime((endTime - startTime) / 1000)
        }
        ActivityCompat.requireViewById<TextView>(this, R.id.btnClose).setOnClickListener { finish() }
        if (savedInstanceState == null) {
            val fragment = MoreOptionFragment()
            fragment.arguments = bundleOf("contactNumber" to (number ?: ""))
            supportFragmentManager.beginTransaction().add(R.id.moreOptionContainer, fragment).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Constants.isActivityShow = false
    }
}
