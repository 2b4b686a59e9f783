/*
 * Shows the images of the story opened in ActSelectedStory in a full-screen ViewPager and lets the
 * user share the one on screen. The list and starting page come from ActSelectedStory's companion
 * fields, not from this screen's intent, so that screen must set them first. A page-change
 * listener keeps selectedPos on the visible page, and the share button sends that item's file
 * through an ACTION_SEND intent.
 */
package com.example.storymaker.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.example.storymaker.ActBase
import com.example.storymaker.databinding.ActivityActViewImageBinding
import com.example.storymaker.view.adapter.FullImageViewPagerAdapter
import java.io.File

class ActViewImage : ActBase<ActivityActViewImageBinding>() {

    lateinit var mAdapter:FullImageViewPagerAdapter
    /**
     * Index of the visible page: it starts from ActSelectedStory.selectedPosition and then follows
     * each page selection.
     */
    var selectedPos:Int = 0

    override fun getViewBinding(): ActivityActViewImageBinding {
        return ActivityActViewImageBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // Requires ActSelectedStory.data to be set, and the adapter is built over that same list.
        mAdapter = FullImageViewPagerAdapter(this@ActViewImage,
            ActSelectedStory.data!!
        )
    }

    override fun bindViews() {

    }

    override fun bindListeners() {

        binding.fullImageviewViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the share target in step with swipes.
                selectedPos = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        binding.btnShare.setOnClickListener {
            shareImage(selectedPos)
        }
        binding.btnBack.setOnClickListener { finish() }
    }

    override fun bindMethods() {

        selectedPos = ActSelectedStory.selectedPosition;

        binding.fullImageviewViewpager.adapter = mAdapter
        // The page is set after the adapter, so the pager has pages to move to.
        binding.fullImageviewViewpager.setCurrentItem(selectedPos)
    }

    private fun shareImage(selectedPos: Int) {

        try {

            val sharedUri: Uri
            // The file path is taken from the shared list at the visible page.
            val file = File(ActSelectedStory.data?.get(selectedPos)?.imagePath)
            sharedUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Falls back to a plain file Uri when the provider cannot serve the file
                try {
                    // The authority is packageName plus ".provider", which has to match a provider
                    // declared for this app.
                    FileProvider.getUriForFile(
                        this,
                        packageName + ".provider",
                        file
                    )
                } catch (e: java.lang.Exception) {
                    Uri.fromFile(file)
                }
            } else {
                Uri.fromFile(file)
            }
            intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, sharedUri)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share With")
            // The read grant lets the receiving app open a content Uri served by FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            // Any failure, such as a null path or no app to handle the send, is logged and
            // reported in a toast rather than ending the activity.
            Log.e("ActViewImage", "Unable to share image", e)
            Toast.makeText(this, "Unable to share image", Toast.LENGTH_SHORT).show()
        }
    }
}
