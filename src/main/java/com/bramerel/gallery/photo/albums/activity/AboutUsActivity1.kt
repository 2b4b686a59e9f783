/*
 * Shows the About screen: a toolbar whose up arrow goes back, the app's version line, and a row
 * that opens ReportBugsActivity1. onCreate inflates the binding before init, because init reads
 * its views. onResume and onPause pass the lifecycle to the IronSource SDK.
 */
package com.bramerel.gallery.photo.albums.activity

import android.content.Intent
import android.os.Bundle

import com.ironsource.mediationsdk.IronSource
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.databinding.ActivityAboutUsBinding

class AboutUsActivity1 : BaseActivity() {
    lateinit var binding: ActivityAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }


    override fun onResume() {
        super.onResume()
        IronSource.onResume(this);

    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)

    }

    private fun init() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // getPackageInfo can throw, and the catch then leaves the version line blank. A null
        // versionName prints as "null" through the string template, and "2.1" gives "(<version
        // label> 2.1)".
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)

            val version = "${pInfo.versionName}"
            binding.appVersion.text =
                "(" + resources.getString(R.string.version) + " " + version + ")"
        } catch (e: Exception) {
            binding.appVersion.text = ""
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.reportLayout.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ReportBugsActivity1::class.java
                )
            )
        }

    }
}
