/*
 * Binds each story item to a thumbnail cell and reports taps on the image, with the item and its
 * position, through the onClickStoryItem1 callback. The caller must call setOnClick before any
 * tap, because the callback is lateinit. setData swaps the list reference without notifying, so
 * the caller must either set it before the list first lays out or refresh the list itself.
 */
package com.example.storymaker.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.storymaker.R
import com.example.storymaker.databinding.ItemSelectedStoryBinding
import com.example.storymaker.model.StoriesModel
import com.example.storymaker.view.callback.onClickStoryItem1

class AdpSelectedStoryItems1 :
    RecyclerView.Adapter<AdpSelectedStoryItems1.CheckViewHolder>() {

    class CheckViewHolder(val binding: ItemSelectedStoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A tap before setOnClick throws UninitializedPropertyAccessException.
     */
    lateinit var mClickStory: onClickStoryItem1
    private var checkList: MutableList<StoriesModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {
        return CheckViewHolder(
            ItemSelectedStoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return checkList.size
    }

    fun setData(checkList: MutableList<StoriesModel>) {
        this.checkList = checkList
    }

    fun setOnClick(mClickStory: onClickStoryItem1) {
        this.mClickStory = mClickStory
    }

    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
        Glide.with(holder.binding.root.context)
            .load(checkList[position].imagePath)
            .override(400, 400)
            .placeholder(R.drawable.ic_image_placeholder)
            .error(R.drawable.ic_image_placeholder)
            .into(holder.binding.imgImage)
        // The video overlay is always hidden, even though the duration text is still filled in.
        holder.binding.videoLayout.visibility = View.GONE
        holder.binding.tvVideoDuration.text = checkList[position].videoDuration
        holder.binding.imgImage.setOnClickListener {
            // Uses the position captured at bind time, which is correct as long as the list does
            // not change without a rebind.
            mClickStory.onClick(checkList[position], position)
        }
    }
}
