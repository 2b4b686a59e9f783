/*
 * Lists groups of images, one row per key, showing the key, the group's image count and its first
 * image; tapping the thumbnail hands the key and its list to onClickStory. setData merges into the
 * existing map and appends keys instead of replacing them, so repeated calls accumulate. Rows
 * follow the order of keys.
 */
package com.example.storymaker.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.storymaker.databinding.ItemCheckBinding
import com.example.storymaker.model.DataImage
import com.example.storymaker.view.callback.onClickStory

class AdpCheck : RecyclerView.Adapter<AdpCheck.CheckViewHolder>() {
    lateinit var mClickStory: onClickStory
    private var checkList: LinkedHashMap<String, List<DataImage>> = LinkedHashMap()
    private  var keys = arrayListOf<String>()

    class CheckViewHolder(val mBinding: ItemCheckBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val binding: ItemCheckBinding = mBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {
        val binding: ItemCheckBinding = ItemCheckBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CheckViewHolder(binding)
    }


    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
        holder.binding.tvDate.text = keys[position]
        holder.binding.tvNumber.text = "" + checkList.get(keys[position])?.size + " Images"

        // Each group's list must be non-empty, since reading element 0 of an empty list throws.
        Glide.with(holder.binding.root.context).load(checkList?.get(keys[position])?.get(0)?.imagePath)
            .into(holder.binding.imgImage)
        holder.binding.imgImage.setOnClickListener {
            // The not-null assertion throws if this key has no entry in the map.
            mClickStory.onClick(keys[position], checkList.get(keys[position])!!)

        }


    }

    override fun getItemCount(): Int {
        // Rows are counted from the map but read keys by position, so keys must hold at least as
        // many entries as the map.
        return checkList.size

    }

    fun setData(checkList: Map<String, List<DataImage>>, keys: List<String>) {
        // A repeated key replaces its list in the map but is appended to keys again; for example,
        // two calls with the same single key leave one map entry and two keys.
        this.checkList.putAll(checkList)
        this.keys.addAll(keys)
        notifyDataSetChanged()
    }


    fun setOnClick(mClickStory: onClickStory) {
        this.mClickStory = mClickStory
    }
}
