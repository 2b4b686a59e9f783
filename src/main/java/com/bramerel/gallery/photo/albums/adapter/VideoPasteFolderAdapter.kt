/*
 * Shows a RecyclerView list of bucket entries and picks each row's layout from the entry's
 * isAdsType value: 1 gives a folder row, and any other value gives an ad slot. A folder row shows
 * the last path segment of the bucket name, its item count, and a Glide thumbnail of the bucket's
 * first item. Tapping a folder row sends the row's adapter position to the listener passed in at
 * construction. getItemCount and getItemViewType read the shared bucketData list directly, so
 * count and view type follow its current contents.
 */
package com.bramerel.gallery.photo.albums.adapter

import android.app.Activity
import android.graphics.drawable.ColorDrawable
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
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.util.BucketData1
import java.util.ArrayList

class VideoPasteFolderAdapter(var activity: Activity, var bucketData:ArrayList<BucketData1> = ArrayList(),var onItemClickListner: OnItemClickListner) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is the entry's isAdsType as returned by getItemViewType. Only 1 maps to
     * item_cut_paste, so values such as 0 or 2 both inflate item_ads_layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_cut_paste, parent, false)
                return ViewHolder(v,onItemClickListner)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_ads_layout, parent, false)
                return AdViewHolder(v)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // Only type 1 rows are bound here; an ad row keeps the views it was inflated with.
            when(getItemViewType(position)){
                 1->{
                        // An exception while binding is printed with printStackTrace, and the row
                        // keeps whatever an earlier binding put in its views.
                        try {
                            val holders =holder as ViewHolder
                            val data = bucketData[position]
                            val imageModel=  data.imageVideoModel
                            Log.d("VideoPasteFolderAdapter", "onBindViewHolder: "+data.bucketName )
                            // Only the first item decides the video badge and the thumbnail; an
                            // empty bucket clears the thumbnail and hides the badge.
                            if(imageModel.isNotEmpty()) {

                                // Elements are cast to ImageVideoModel, so the list must hold that
                                // type for the badge and thumbnail to be set.
                                if((imageModel[0] as ImageVideoModel).isVideo){
                                    holders.img_video.visibility=View.VISIBLE
                                }else{
                                    holders.img_video.visibility=View.GONE
                                }

                                // Glide.with(activity) ties the load to the activity's lifecycle.
                                // The placeholder colour shows until the image arrives, and
                                // DiskCacheStrategy.ALL caches both the source and the resized
                                // result.
                                Glide.with(activity)
                                    .load((imageModel[0] as ImageVideoModel).imagePath)
                                    .apply(
                                        RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(ColorDrawable(ContextCompat.getColor(activity, R.color.img_item_transparent)))
                                    )
                                    .into(holders.img_folder)
                                // For example, "DCIM/Camera" becomes "Camera", and a name with no
                                // "/" is shown whole.
                                holders.txt_folder_name.text = data.bucketName.substringAfterLast("/")
                                if (imageModel.size > 1) {
                                    holders.txt_no_images.text =""+imageModel.size
                                } else {
                                    holders.txt_no_images.text =""+imageModel.size
                                }} else {
                                    holders.img_video.visibility=View.GONE
                                    // Clearing cancels any pending load for this view, so a
                                    // recycled row does not keep a previous bucket's thumbnail.
                                    Glide.with(activity).clear(holders.img_folder)
                                    holders.txt_folder_name.text = data.bucketName.substringAfterLast("/")
                                    // This branch is reached only when the list is empty, so the
                                    // count shown is "0".
                                    holders.txt_no_images.text =""+imageModel.size
                                }
                        } catch (e:Exception){e.printStackTrace()}
                    }

                  }



    }

    override fun getItemViewType(position: Int): Int {
            return bucketData[position].isAdsType
    }


    override fun getItemCount(): Int {
            return bucketData.size
    }


    /**
     * Looks up the four views once per inflated row, so each bind reuses them without another
     * findViewById.
     */
    class ViewHolder(v: View, onItemClickListner: OnItemClickListner): RecyclerView.ViewHolder(v) {

        val img_folder:ImageView
        val txt_folder_name:TextView
        val txt_no_images:TextView
        val img_video:ImageView


        init {
            img_folder = v.findViewById(R.id.img_folder)
            txt_folder_name = v.findViewById(R.id.txt_folder_name)
            txt_no_images = v.findViewById(R.id.txt_no_images)
            img_video = v.findViewById(R.id.img_video)

            v.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // adapterPosition is read when the click happens, so it reflects the row's
                    // current place in the list rather than its place when it was bound.
                    onItemClickListner.onItemClick(adapterPosition)
                }
            })
        }

    }


    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val  layout_ads: FrameLayout

            init {
                layout_ads = itemView.findViewById(R.id.layout_ads)
            }
    }

}
