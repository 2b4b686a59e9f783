/*
 * Binds a horizontal list of photo filters to preview thumbnails and reports the tapped filter
 * through OnEffectClick. Each row pairs filterList and effectImg by position, and the row count
 * comes from filterList.
 */
package com.bramerel.gallery.photo.albums.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.databinding.ItemEffectBinding
import com.zomato.photofilters.imageprocessors.Filter

class EffectAdapter1(

    var activity: Activity,
    var filterList: List<Filter>,
    var imgPath: String = "",
    var onEffectClick: OnEffectClick
) : RecyclerView.Adapter<EffectAdapter1.ViewHolder>() {
     /**
      * Thumbnail drawables in filter order, 16 entries; each position must match the same position
      * in filterList, and filterList may hold at most 16 filters or binding indexes past this
      * array.
      */
     var effectImg = intArrayOf(
         R.drawable.struck, R.drawable.clarendon, R.drawable.oldman, R.drawable.mars,
         R.drawable.rise, R.drawable.april,
         R.drawable.amazon, R.drawable.starlit, R.drawable.whisper, R.drawable.lime,
         R.drawable.haan,
         R.drawable.bluemess, R.drawable.adele, R.drawable.cruz, R.drawable.metropolis,
         R.drawable.audrey
    )

    class ViewHolder(var itemEffectBinding: ItemEffectBinding) :
        RecyclerView.ViewHolder(itemEffectBinding.root)

     interface OnEffectClick {
         fun onEffectClick(effect: Filter?)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
         return ViewHolder(ItemEffectBinding.inflate(LayoutInflater.from(parent.context)))
     }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filterEffect = filterList[holder.adapterPosition]
        holder.itemEffectBinding.effectThumb.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                effectImg[holder.adapterPosition]
            )
        )

        // filterEffect is captured at bind time, so the callback receives the filter for the
        // position this row was last bound to.
        holder.itemEffectBinding.effectThumb.setOnClickListener { onEffectClick.onEffectClick(filterEffect) }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }
}
