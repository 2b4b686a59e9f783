/*
 * Shows one row per key of a map from group name to a list of ImagesData. The map's keys are
 * copied into listkeys, both at construction and in addAll, and each row looks up its group
 * through that list. A row shows the group's first image as a thumbnail, a video badge depending
 * on that image's type, and the key as its label. Clicks pass only the adapter position to the
 * listener, so the caller must turn that position back into a key using the same key order.
 */
package com.bramerel.gallery.photo.albums.adapter

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner
import com.bramerel.gallery.photo.albums.models.ImagesData
import java.util.ArrayList
import java.util.HashMap

class LocationAdapter1(
    var activity : Activity,
    var bucketData: HashMap<String, ArrayList<ImagesData>> = HashMap(),
    var onItemClickListner: OnItemClickListner

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keys are kept in the HashMap's own iteration order, and row positions index into this list,
     * so it must always be rebuilt whenever bucketData is replaced.
     */
    private var listkeys = ArrayList<String>()
    val displayMetrics: DisplayMetrics


    init {
        val keys = bucketData.keys
        listkeys.addAll(keys)
        // Read once here, and every ViewHolder uses the width to size its thumbnail.
        displayMetrics = this.activity.resources.displayMetrics
    }

    fun addAll(bucketData: HashMap<String, ArrayList<ImagesData>>) {
        // A new list is made rather than the old one being reused, and notifyDataSetChanged then
        // redraws every row because no per-item change is computed.
        listkeys = ArrayList()
        this.bucketData = bucketData
        val keys = bucketData.keys
        listkeys.addAll(keys)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val vh = LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false)
            ViewHolder(vh, onItemClickListner)
        } else {
            val vh = LayoutInflater.from(parent.context).inflate(R.layout.item_ads_layout, parent, false)
            AdViewHolder(vh)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            try {
                val viewHolder = holder as ViewHolder
                var modelImages: ArrayList<ImagesData>?
                modelImages = bucketData[listkeys[holder.adapterPosition]]
                if (modelImages == null) {
                    modelImages = ArrayList()
                }
                Log.d("TAG", "onBindViewHolder: " + modelImages!!.size)
                if (!modelImages.isEmpty()) {
                    // Type 1 hides the video badge, and any other type shows it.
                    if (modelImages[0].type == 1) {
                        viewHolder.img_video.visibility = View.GONE
                    } else {
                        viewHolder.img_video.visibility = View.VISIBLE
                    }
                    // Only the group's first image is loaded, with disk caching and a transparent
                    // colour placeholder shown while it loads.
                    Glide.with(activity).load(modelImages[0].path).apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.img_item_transparent
                                )
                            )
                        )
                    )
                        .into(viewHolder.img_folder)
                    // The label uses position while the lookup above used adapterPosition, and the
                    // two match during an ordinary bind.
                    viewHolder.txt_folder_name.text = "" + listkeys[position]
                }
            } catch (e: Exception) {
                // A failed cast or an out-of-range index only prints the stack trace, and the row
                // is left as it was.
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        // This equals the size of listkeys because both come from the same key set.
        return bucketData.size
    }



    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val layout_ads: FrameLayout = itemView.findViewById(R.id.layout_ads)
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    inner class ViewHolder(v: View, onItemClickListner: OnItemClickListner?) : RecyclerView.ViewHolder(v) {
        val img_folder: ImageView = v.findViewById(R.id.img_folder)
        val txt_folder_name: TextView = v.findViewById(R.id.txt_folder_name)
        val img_video: ImageView = v.findViewById(R.id.img_video)

        init {
            txt_folder_name.isSelected = true
            // The thumbnail is made square at a third of the screen width, so a 1080 px wide
            // screen gives 360 by 360.
            img_folder.layoutParams.height = displayMetrics.widthPixels / 3
            img_folder.layoutParams.width = displayMetrics.widthPixels / 3
            img_folder.invalidate()
            v.setOnClickListener {
                // adapterPosition can be NO_POSITION (-1) if the row is clicked while a change is
                // pending, and that value is passed on unchanged.
                onItemClickListner?.onItemClick(
                    adapterPosition
                )
            }
        }
    }
}
