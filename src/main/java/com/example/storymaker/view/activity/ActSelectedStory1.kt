/*
 * Shows one story's items in a four-column grid, with a header built from the first item's date
 * and image, and opens either a full-screen viewer or a player. The list arrives as the
 * "selectedList" extra, and bindMethods stores it in the companion `data`. Tapping a grid item
 * stores its index in `selectedPosition` before ActViewImage1 starts. That screen reads both
 * companion fields instead of receiving extras, so they must be set before it opens.
 */
package com.example.storymaker.view.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.example.storymaker.ActBase
import com.example.storymaker.R
import com.example.storymaker.data.util.Constant
import com.example.storymaker.data.util.ItemOffsetDecoration
import com.example.storymaker.data.util.convertIntoDate
import com.example.storymaker.data.util.convertToTitle
import com.example.storymaker.databinding.ActivityActSelectedStoryBinding
import com.example.storymaker.model.StoriesModel
import com.example.storymaker.view.adapter.AdpSelectedStoryItems1
import com.example.storymaker.view.callback.onClickStoryItem1
import com.hw.photomovie.util.AppResources

class ActSelectedStory1 : ActBase<ActivityActSelectedStoryBinding>() {
    private lateinit var mAdpSelectedStoryItems: AdpSelectedStoryItems1

    override fun getViewBinding(): ActivityActSelectedStoryBinding {
        return ActivityActSelectedStoryBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {

        AppResources.getInstance().init(resources)
        mAdpSelectedStoryItems = AdpSelectedStoryItems1()
    }

    override fun bindListeners() {
        mAdpSelectedStoryItems.setOnClick(object : onClickStoryItem1 {
            override fun onClick(selectedList: StoriesModel, position: Int) {
                // Set before startActivity so the viewer can read the tapped index as its starting
                // page.
                selectedPosition = position
                startActivity(Intent(this@ActSelectedStory1, ActViewImage1::class.java))
            }

        })
        binding.playButton.setOnClickListener {
            startActivity(Intent(this, ActPlayNew1::class.java))

        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.tvDate.setOnClickListener {
        }

        binding.adsView.visibility = View.GONE
        if (!ActMain1.isNetworkAvailable(this)) {
            binding.adsView.visibility = View.GONE
        }

    }

    override fun bindViews() {
        binding.itemList.apply {
            // Four items per row.
            layoutManager = GridLayoutManager(this@ActSelectedStory1, 4)
            adapter = mAdpSelectedStoryItems
            isNestedScrollingEnabled = false
            addItemDecoration(ItemOffsetDecoration(this@ActSelectedStory1, R.dimen.item_spacing))

        }
    }

    companion object {
        /**
         * Static fields outlive this activity and act as the hand-off to ActViewImage1, which
         * dereferences `data` with !!.
         */
        var data: MutableList<StoriesModel>? = null
        var selectedPosition: Int = 0
    }

    override fun bindMethods() {
        intent.extras?.let {
            // The extra is read untyped and cast; if it is absent, `data` becomes null and nothing
            // below runs.
            data = it.get("selectedList") as MutableList<StoriesModel>?
            data?.let { it1 ->
                val mDate =
                    convertIntoDate(it1[0].dateLong)
                val date = mDate.split(" ")
                binding.tvDate.text = Constant.getStoryName(this, mDate , convertToTitle(it1[0].dateLong, this))
                // The small label shows only the text before the first space of the formatted
                // date.
                binding.tvDateSmall.text = date[0]
                // The adapter stores this list reference directly and does not notify itself of
                // the change.
                mAdpSelectedStoryItems.setData(it1)
                Glide.with(this)
                    .load(it1[0].imagePath)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder)
                    .into(binding.imgFirstImage)
            }

        }
    }
}
