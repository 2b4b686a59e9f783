/*
 * Shows the shared story list in a full-screen pager and lets the user share the image on the
 * current page. It opens at `ActSelectedStory1.selectedPosition` and pages over
 * `ActSelectedStory1.data`, so the grid screen must fill both first. A page listener keeps
 * `selectedPos` in step with the visible page, and the share button passes that index to
 * shareImage.
 */
package com.example.storymaker.view.activity

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.example.storymaker.ActBase
import com.example.storymaker.databinding.ActivityActViewImageBinding
import com.example.storymaker.view.adapter.FullImageViewPagerAdapter1
import java.io.File

class ActViewImage1 : ActBase<ActivityActViewImageBinding>() {
    lateinit var mAdapter: FullImageViewPagerAdapter1
    var selectedPos = 0

    override fun getViewBinding(): ActivityActViewImageBinding {
        return ActivityActViewImageBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {

        // Throws if the grid screen has not stored a list before this activity is created.
        mAdapter = FullImageViewPagerAdapter1(this, ActSelectedStory1.data!!)
    }

    override fun bindListeners() {

        binding.fullImageviewViewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Tracks the visible page so sharing acts on what the user is looking at.
                selectedPos = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.btnShare.setOnClickListener {
            shareImage(selectedPos)

        }
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun bindViews() {

    }

    override fun bindMethods() {
        // Seeded from the grid's tap; setting the adapter before setCurrentItem lets the pager
        // jump to that page.
        selectedPos = ActSelectedStory1.selectedPosition
        binding.fullImageviewViewpager.adapter = mAdapter
        binding.fullImageviewViewpager.setCurrentItem(selectedPos)
    }

    private fun shareImage(selectedPos: Int) {
        try {
            // A null list, entry or path ends at the !! below, and the outer catch handles it.
            val imagePath = ActSelectedStory1.data?.get(selectedPos)?.imagePath
            val file = File(imagePath!!)
            var uri: Uri
            try {
                // The authority is the package name plus ".provider", and it must match the
                // FileProvider declared for this app.
                uri = FileProvider.getUriForFile(
                    this,
                    this.packageName + ".provider",
                    file
                )
            } catch (e: Exception) {
                // fall back to a plain file uri when the provider can't serve the file
                uri = Uri.fromFile(file)
            }

            // This replaces the activity's own `intent` property with the share intent.
            intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_SUBJECT, "Share With")
                // Lets the receiving app read the content URI without holding storage permission
                // itself.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("ActViewImage1", "Unable to share image", e)
            Toast.makeText(this, "Unable to share image", Toast.LENGTH_SHORT).show()
        }
    }

}
