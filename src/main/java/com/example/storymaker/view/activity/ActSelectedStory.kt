/*
 * Shows one story: it reads a list of DataImage from the launching intent, fills a four-column
 * grid with it, and puts the first image, title and date in the header, with a banner ad below.
 * The list and the tapped grid position are kept in companion fields, so ActViewImage can read
 * them once a grid item is tapped. Renaming changes the title of the first item in that shared
 * list and updates the header to match.
 */
package com.example.storymaker.view.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.example.storymaker.ActBase
import com.example.storymaker.AdEventListener
import com.example.storymaker.R
import com.example.storymaker.data.util.Constant
import com.example.storymaker.data.util.ItemOffsetDecoration
import com.example.storymaker.databinding.ActivityActSelectedStoryBinding
import com.example.storymaker.model.DataImage
import com.example.storymaker.view.adapter.AdpSelectedStoryItems
import com.example.storymaker.view.callback.onClickStoryItem
import com.example.storymaker.view.customs.RenameDialog
import com.hw.photomovie.util.AppResources

class ActSelectedStory : ActBase<ActivityActSelectedStoryBinding>() {

    private lateinit var mAdpSelectedStoryItems: AdpSelectedStoryItems

    /**
     * Companion fields outlive any one instance and are read directly by ActViewImage, so data and
     * selectedPosition must be set before that screen starts.
     */
    companion object {
        var selectedPosition = 0;
        var data: MutableList<DataImage>? = null
    }

    override fun getViewBinding(): ActivityActSelectedStoryBinding {
        return ActivityActSelectedStoryBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        AppResources.getInstance().init(resources)
        mAdpSelectedStoryItems = AdpSelectedStoryItems()
    }

    override fun bindListeners() {
        mAdpSelectedStoryItems.setOnClick(object : onClickStoryItem {
            override fun onClick(selectedList: DataImage, position: Int) {
                // The position is stored before ActViewImage starts so that its pager opens on the
                // tapped image.
                selectedPosition = position;
                startActivity(Intent(this@ActSelectedStory, ActViewImage::class.java))
            }

        })

        binding.playButton.setOnClickListener {
            startActivity(Intent(this, ActPlayNew::class.java))
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.tvDate.setOnClickListener {
            val ren = RenameDialog(this@ActSelectedStory)
            ren.show()
            // Only item 0 is renamed, because the header title is built from item 0; writing the
            // new name back keeps the shared list in step with the label.
            ren.setRenameData(data?.get(0)!!, object : RenameDialog.SaveListener {
                override fun onClickSave(newName: String) {
                    binding.tvDate.text = newName
                    data!![0].storyTitle = newName
                }
            })
        }


        binding.adsView.visibility=View.VISIBLE
        // Load errors are only logged, and loaded and closed events do nothing.
        LoadAdaptiveBanner(this,binding.adsView, getResources().getString(R.string.banner_id), object :
            AdEventListener {
            override fun onLoadError(errorCode: String?) {
                Log.e("TAG", "onLoadError: $errorCode")
            }

            override fun onAdLoaded(t: Any?) {

            }

            override fun onAdClosed() {

            }

        }, false)

    }

    override fun bindViews() {
        binding.itemList.apply {
            // Four columns with spacing from R.dimen.item_spacing; nested scrolling is turned off
            // so the grid does not run its own nested scroll.
            layoutManager = GridLayoutManager(this@ActSelectedStory, 4)
            adapter = mAdpSelectedStoryItems
            isNestedScrollingEnabled = false
            addItemDecoration(ItemOffsetDecoration(this@ActSelectedStory, R.dimen.item_spacing))
        }
    }

    override fun bindMethods() {

        val bundle = intent.extras
        if (bundle != null) {
            // The extra is cast unchecked to a list of DataImage; if it is absent, data becomes
            // null and the grid and header stay unfilled.
            val selectedList = bundle["selectedList"] as MutableList<DataImage>?
            data = selectedList
            if (selectedList != null) {
                // The taken time is turned into text and split on spaces, and only the first piece
                // goes to the small label, so a value "A B" shows "A".
                val splitData = "${selectedList[0].imageTakenTime}".split(" ")
                binding.tvDate.text =
                    Constant.getStoryName(this, selectedList[0].imageTakenTime, selectedList[0].storyTitle)
                binding.tvDateSmall.text = splitData[0]
                mAdpSelectedStoryItems.setData(selectedList)
                Glide.with(this)
                    .load(selectedList[0].imagePath)
                    .into(binding.imgFirstImage)
            }
        }

    }

}
