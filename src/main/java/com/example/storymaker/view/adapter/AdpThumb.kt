/*
 * Shows a strip of thumbnails, one per path in mImagePathList, with setData replacing the whole
 * list and rebinding. A tap on a thumbnail reports its position to mClickStory, which setOnClick
 * must set first. setZoom records a new zoomPosition and refreshes both the old and new slots.
 */
package com.example.storymaker.view.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.storymaker.databinding.ItemThumbBinding
import com.example.storymaker.view.callback.onClickThumb

class AdpThumb : RecyclerView.Adapter<AdpThumb.CheckViewHolder>() {
    lateinit var mClickStory: onClickThumb

    /**
     * Starts at 0, so the first setZoom call also refreshes slot 0.
     */
    var zoomPosition = 0
    var mImagePathList: List<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {

        return CheckViewHolder(
            ItemThumbBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {

        // Empty paths keep their slot but hide the card
        if (mImagePathList[position] == "") {
            // The card still takes up its space, unlike GONE.
            holder.binding.mainCard.visibility = View.INVISIBLE
        } else {
            // Visibility is reset because a holder hidden for an empty path can be bound again
            // after setData.
            holder.binding.mainCard.visibility = View.VISIBLE
            Glide.with(holder.binding.root.context).load(mImagePathList[position])
                .into(holder.binding.imgImage)
        }

        holder.binding.imgImage.setOnClickListener {
            mClickStory.onClick(position)
        }


        holder.binding.imgImage.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                System.out.println("Image adapter : " + "RELEASE ")
            }
            if (event.action == MotionEvent.ACTION_SCROLL) {
                System.out.println("Image adapter : " + "Touch ")
            }

            // Returning false leaves the touch unconsumed, so the click listener above still
            // fires.
            false
        }


    }

    override fun getItemCount(): Int {
        return mImagePathList.size
    }


    fun setData(mImagePathList: List<String>) {
        // Stores the caller's list itself rather than a copy.
        this.mImagePathList = mImagePathList
        notifyDataSetChanged()
    }


    fun setOnClick(mClickStory: onClickThumb) {
        this.mClickStory = mClickStory
    }

    class CheckViewHolder(val binding: ItemThumbBinding) : RecyclerView.ViewHolder(binding.root)

    fun setZoom(zoomPosition: Int) {
        /**
         * The old slot is refreshed before the field changes; zooming from 2 to 5 refreshes 2,
         * then 5.
         */
        notifyItemChanged(this.zoomPosition)
        this.zoomPosition = zoomPosition
        notifyItemChanged(zoomPosition)
    }

    override fun getItemViewType(position: Int): Int {
        // Giving each position its own type means a holder is only reused at the same index.
        return position
    }
}
