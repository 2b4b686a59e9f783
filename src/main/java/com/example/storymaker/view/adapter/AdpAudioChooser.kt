/*
 * Shows one image per pager page, loaded with Glide, and reports the tapped page's position to a
 * listener. setData supplies the images and the page count together and then refreshes the pager.
 * setOnAudioClick must be called before any image is tapped, because the click handler reads a
 * lateinit listener.
 */
package com.example.storymaker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.example.storymaker.R
import com.example.storymaker.model.DataImage
import com.example.storymaker.view.customs.onAudioItemClick

class AdpAudioChooser : PagerAdapter() {
    private var imageData: List<DataImage> = listOf()
    /**
     * The pager's page count is taken from here, not from imageData's size, so it must not exceed
     * the number of images or instantiateItem indexes past the list.
     */
    var pageLimits: Int=0

    override fun getCount(): Int {
        return pageLimits
    }

    override fun isViewFromObject(p0: View, p1: Any): Boolean {
        // The cast throws unless the key is a RelativeLayout, so item_choose_audio's root must be
        // one; instantiateItem returns that root as the page key.
        return p0 == `p1` as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val layoutInflater: LayoutInflater =
            container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewItem = layoutInflater.inflate(R.layout.item_choose_audio, container, false)
        val textWatt = viewItem.findViewById<View>(R.id.img_image) as ImageView
        Glide.with(container.context).load(imageData[position].imagePath).into(textWatt)
        textWatt.setOnClickListener {
            // The position is captured when the page is built, and the listener is read at tap
            // time, so an unset listener throws then.
            onAudioItemClick.onClick(position)
        }
        container.addView(viewItem)
        return viewItem
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as RelativeLayout)
    }

    public fun setData(imageData: List<DataImage>, pageLimit: Int) {
        this.imageData = imageData
        this.pageLimits = pageLimit
        // Makes the pager ask getCount again and rebuild its pages.
        notifyDataSetChanged()
    }


    lateinit var onAudioItemClick: onAudioItemClick
    fun setOnAudioClick(onAudioItemClick: onAudioItemClick) {
        this.onAudioItemClick = onAudioItemClick
    }
}
