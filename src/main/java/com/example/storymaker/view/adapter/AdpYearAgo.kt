/*
 * Shows one tile per key, in keys order. Each tile's image comes from the first item of the first
 * story in that key's list, and the key text serves as its label. setData replaces both the map
 * and the keys together. A tap passes the whole map and the tile's position to click.
 */
package com.example.storymaker.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.storymaker.databinding.ItemYearAgoBinding
import com.example.storymaker.view.view_story.data.DataStory
import com.example.storymaker.view.view_story.data.DataStoryImage

class AdpYearAgo : RecyclerView.Adapter<AdpYearAgo.CheckViewHolder>() {

    interface onClickStory {
        fun onClick(story: Map<String, List<DataStory>>, position: Int)
    }

    lateinit var click: onClickStory
    private var keys: List<String> = ArrayList()
    private var checkList: Map<String, List<DataStory>> = mutableMapOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {

        return CheckViewHolder(ItemYearAgoBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    }


    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {

        // The cast requires that first item to be a DataStoryImage, otherwise binding throws; the
        // image is decoded at 700 by 700.
        Glide.with(holder.binding.root.context)
            .load((checkList[keys[position]]?.get(0)?.storyItems?.get(0) as DataStoryImage).imagePath)
            .override(700, 700)
            .into(holder.binding.imgImage)
        holder.binding.tvTime.text = keys[position]
        holder.binding.imgImage.setOnClickListener {
            // Sends the whole map with the position, so the receiver resolves the key itself.
            click.onClick(checkList, position)
        }
    }

    override fun getItemCount(): Int {
        // Counts map entries; keys is expected to index the same set.
        return checkList.size
    }

    fun setData(checkList: Map<String, List<DataStory>>, keys: List<String>) {
        this.checkList = checkList
        this.keys = keys
        notifyDataSetChanged()

    }

    fun setOnClick(mClickStory: onClickStory) {
        this.click = mClickStory
    }

    class CheckViewHolder(val binding: ItemYearAgoBinding) : RecyclerView.ViewHolder(binding.root)

}
