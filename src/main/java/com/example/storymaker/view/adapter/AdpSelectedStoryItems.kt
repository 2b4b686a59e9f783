/*
 * Shows the selected images and videos as thumbnails and reports the tapped item with its position
 * through onClickStoryItem. setData swaps in a new list without notifying the adapter, so the
 * caller must trigger a refresh itself. setOnClick must run before any tap, because the listener
 * is lateinit.
 */
package com.example.storymaker.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.storymaker.databinding.ItemSelectedStoryBinding
import com.example.storymaker.model.DataImage
import com.example.storymaker.view.callback.onClickStoryItem

class AdpSelectedStoryItems : RecyclerView.Adapter<AdpSelectedStoryItems.CheckViewHolder>() {
    lateinit var mClickStory: onClickStoryItem
    private var checkList: List<DataImage> = ArrayList()

    class CheckViewHolder(mBinding: ItemSelectedStoryBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val binding: ItemSelectedStoryBinding = mBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {
        val binding: ItemSelectedStoryBinding = ItemSelectedStoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CheckViewHolder(binding)
    }


    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
        // The image is decoded at 400 by 400 pixels whatever the view's size.
        Glide.with(holder.binding.root.context).load(checkList[position].imagePath)
            .override(400,400)
            .into(holder.binding.imgImage)
        if (checkList[position].isImage == false) {
            holder.binding.videoLayout.visibility=View.GONE
        } else {
            holder.binding.videoLayout.visibility=View.GONE
            // The duration is set only in this branch, so a recycled holder bound to an item whose
            // isImage is false keeps the earlier row's text.
            holder.binding.tvVideoDuration.text = checkList[position].videoDuration
        }
        holder.binding.imgImage.setOnClickListener {
            // The position and item are captured at bind time, so the holder must be rebound after
            // the list changes.
            mClickStory.onClick(checkList[position], position)
        }

    }

    override fun getItemCount(): Int {
        return checkList.size

    }

    fun setData(checkList: List<DataImage>) {
        // Keeps the caller's list reference, so later changes to that list show up only after the
        // caller notifies the adapter.
        this.checkList =checkList
    }


    fun setOnClick(mClickStory: onClickStoryItem) {
        this.mClickStory = mClickStory
    }
}
