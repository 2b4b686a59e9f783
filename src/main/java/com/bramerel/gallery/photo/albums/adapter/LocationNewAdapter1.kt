/*
 * Shows a mixed list of date header rows and photo cells in a RecyclerView, where any element that
 * is an ImagesData becomes a square grid cell and every other element is bound as a PhotosHeader.
 * It also serves the sticky-header decoration and the fast scroller by finding the header above a
 * row and the section text of a row. Selection state lives mainly in the shared
 * Utills.selectedimagesData list and the Utills.isLongPress flag. A long click on a cell turns the
 * mode on, later clicks and ranges add or remove photos, and removeLongPress resets everything.
 * After each change the adapter reports the new count through
 * LocationViewActivity1.setSelectedData and rebinds the affected rows, so the activity passed in
 * must be a LocationViewActivity1.
 */
package com.bramerel.gallery.photo.albums.adapter

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.LocationViewActivity1
import com.bramerel.gallery.photo.albums.customview.ScrollerRecycler
import com.bramerel.gallery.photo.albums.customview.StickHeaderItemDecoration
import com.bramerel.gallery.photo.albums.interfaces.OnLocationItemClickListner
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.PhotosHeader
import com.bramerel.gallery.photo.albums.util.Utills
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The activity serves as the Glide and resource context and receives the selection callbacks.
 * imagesDataList may hold PhotosHeader and ImagesData elements in any order.
 */
class LocationNewAdapter1(
        var activity: Activity, var imagesDataList: ArrayList<Any> = ArrayList(),
        var onItemClickListner: OnLocationItemClickListner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnLocationItemClickListner,
    StickHeaderItemDecoration.StickyHeaderInterface, ScrollerRecycler.SectionIndexer {
    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder.
     */
    val ITEM_HEADER_TYPE = 1
    val ITEM_PHOTOS_TYPE = 2
    /**
     * Cells per row. PhotosViewHolder reads it only when a holder is created, so a change reaches
     * only cells created afterwards.
     */
    var gridSize = 4
    /**
     * Holds adapter positions rather than items, so after the list is replaced its entries refer
     * to whatever now sits at those positions.
     */
    private var mSelected: HashSet<Int> = HashSet()

    /**
     * Selects a range of elements from the adapter
     */
    fun selectRange(start: Int, end: Int, selected: Boolean) {
        // If start is after end, nothing is selected, yet the count is still reported to the
        // activity below.
        if (start <= end) {
            // When selecting, a photo already in Utills.selectedimagesData stays, not added twice.
            // Header rows only go into mSelected, never into the shared photo list.
            for (i in start..end) {
                if (i != RecyclerView.NO_POSITION) {
                    if (selected) {
                        mSelected.add(i)
                        if (imagesDataList[i] is ImagesData) {
                            if (!Utills.selectedimagesData.contains(imagesDataList[i]))
                                Utills.selectedimagesData.add(imagesDataList[i] as ImagesData)
                        }
                    } else {
                        mSelected.remove(i)
                        if (imagesDataList[i] is ImagesData) {
                            Utills.selectedimagesData.remove(imagesDataList[i])
                        }
                    }
                    // Rebinds each touched row so photosBindViewHolder redraws its selected or
                    // unselected look.
                    notifyItemChanged(i)
                }
            }
        }
        (activity as LocationViewActivity1).setSelectedData(Utills.selectedimagesData.size)
    }

    /**
     * Keeps the passed list object itself rather than a copy, so later changes the caller makes
     * through that reference show up here. setImagesData does the same.
     */
    fun addAll(imagesDataList: ArrayList<Any>) {
        this.imagesDataList = imagesDataList
        notifyDataSetChanged()
    }

    /**
     * Appends to the current list instead of replacing it, so passing the same data twice shows
     * those rows twice.
     */
    fun addAllData(imagesDataList: List<Any>) {
        this.imagesDataList.addAll(imagesDataList)
        notifyDataSetChanged()
    }

    fun clearData() {
        // Empties the list in place; no notify call is made here.
        imagesDataList.clear()
    }

    fun setImagesData(imagesDataList: ArrayList<Any>) {
        this.imagesDataList = imagesDataList
        notifyDataSetChanged()
    }

    /**
     * Leaves long-press mode: a fresh empty list replaces Utills.selectedimagesData, and a full
     * rebind hides the selection controls on every cell.
     */
    fun removeLongPress() {
        mSelected.clear()
        Utills.selectedimagesData = ArrayList()
        Utills.isLongPress = false
        notifyDataSetChanged()
    }

    override fun onItemClick(imagesData: ImagesData, p: Int) {

    }

    override fun onLongPress(pos: Int) {

    }

    /**
     * Any element that is not an ImagesData counts as a header, and onBindViewHolder casts it to
     * PhotosHeader.
     */
    override fun getItemViewType(position: Int): Int {
        return if (imagesDataList[position] is ImagesData)
            ITEM_PHOTOS_TYPE
        else
            ITEM_HEADER_TYPE
    }

    /**
     * Bounds-checked, so a position past the end, or any position in an empty list, is not a
     * header.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return imagesDataList.size != 0 &&
                imagesDataList.size > itemPosition && (imagesDataList[itemPosition]
                is PhotosHeader)
    }

    /**
     * Gives the photo layout only when the position holds an ImagesData. Every other position,
     * including out-of-range ones, gets the header layout.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return if (imagesDataList.size != 0 &&
            imagesDataList.size > headerPosition && imagesDataList[headerPosition]
            is ImagesData
        ) {
            R.layout.item_gallery
        } else {
            R.layout.list_item_photos_header
        }
    }

    /**
     * Walks backwards from the item to the nearest header. For rows [header, photo, photo, header,
     * photo], item 4 gives 3 and item 2 gives 0. If no header is found before passing position 0,
     * the result is 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPositionTemp = itemPosition
        while (!isHeader(itemPositionTemp)) {
            if (--itemPositionTemp < 0) {
                itemPositionTemp = 0
                break
            }
        }
        return itemPositionTemp
    }

    /**
     * Fills the sticky header view drawn by the decoration, with the same padding and date
     * formatting as headerBindViewHolder.
     */
    override fun bindHeaderData(header1: View, headerPosition: Int) {

        if (imagesDataList.size != 0 && imagesDataList.size > headerPosition) {
            val photosHeader = imagesDataList[headerPosition] as PhotosHeader
            val txt_date = header1.findViewById<TextView>(R.id.txt_date)
            // The first header gets no top padding, while the others get 32 on all sides; these
            // are raw pixels, not dp.
            if (headerPosition == 0) {
                txt_date.setPadding(32, 0, 32, 32)
            } else {
                txt_date.setPadding(32, 32, 32, 32)
            }

            txt_date.text = getDate(photosHeader.header)
        }
    }

    /**
     * Makes each cell square, with its side equal to the screen width divided by gridSize. With
     * gridSize 4 on a 1080-pixel-wide screen, each cell is 270 by 270. gridSize must not be zero,
     * because the integer division would throw.
     */
    class PhotosViewHolder(v: View, activity: Activity, gridSize: Int) : RecyclerView.ViewHolder(v) {
        val img_folder: ImageView = v.findViewById<View>(R.id.img_folder) as ImageView
        val img_video: ImageView = v.findViewById<View>(R.id.img_video) as ImageView
        val img_select: ImageView = v.findViewById<View>(R.id.img_select) as ImageView
        val rlt_select: RelativeLayout = v.findViewById<View>(R.id.rlt_select) as RelativeLayout
        val main_layout: LinearLayout = v.findViewById<View>(R.id.main_layout) as LinearLayout
        val mTime: TextView = v.findViewById<View>(R.id.time) as TextView

        init {
            val displayMetrics = activity.resources.displayMetrics
            main_layout.layoutParams.height = displayMetrics.widthPixels / gridSize
            main_layout.layoutParams.width = displayMetrics.widthPixels / gridSize
            main_layout.invalidate()
        }
    }

    class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val txt_date: TextView = v.findViewById<View>(R.id.txt_date) as TextView

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the photo type falls back to the header layout.
        return if (viewType == ITEM_PHOTOS_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gallery, parent, false)
            PhotosViewHolder(view, activity, gridSize)
        } else if (viewType == ITEM_HEADER_TYPE) {

            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_photos_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_photos_header, parent, false)
            HeaderViewHolder(view)
        }
    }

    /**
     * Last section text given out by getSectionText, reused for photo rows that follow a header.
     */
    var date: String? = null
    /**
     * Chooses the binder by element class, matching getItemViewType so that the holder casts hold.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (imagesDataList[position] is ImagesData) {
            photosBindViewHolder(viewHolder as PhotosViewHolder, position)
        } else {
            headerBindViewHolder(viewHolder as HeaderViewHolder, position)
        }
    }

    fun photosBindViewHolder(holder: PhotosViewHolder, position: Int) {
        val imagesData = imagesDataList[position] as ImagesData
        Glide.with(activity).load(imagesData.path)
                .apply(
                        RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(
                                        ColorDrawable(
                                                ContextCompat.getColor(
                                                        activity,
                                                        R.color.img_item_transparent
                                                )
                                        )
                                )
                ).into(holder.img_folder)
        // Type 1 hides the img_video badge and the time text. Any other type shows both, with
        // imagesData.duration as the text.
        if (imagesData.type == 1) {
            holder.img_video.visibility = View.GONE
            holder.mTime.visibility = View.GONE
        } else {
            holder.img_video.visibility = View.VISIBLE
            holder.mTime.visibility = View.VISIBLE
            holder.mTime.text = imagesData.duration
        }
        // Selection controls show on every cell while long-press mode is on, whether or not that
        // cell is selected.
        if (Utills.isLongPress) {
            holder.img_select.visibility = View.VISIBLE
            holder.rlt_select.visibility = View.VISIBLE
        } else {
            holder.img_select.visibility = View.GONE
            holder.rlt_select.visibility = View.GONE
        }
        Log.d("TAG", "onBindViewHolder:videoselect " + Utills.selectedimagesData.size)
        // Selected state comes from membership in the shared list, not from mSelected. A selected
        // cell is inset by the _8sdp dimension on every side over the back_transparncy background;
        // otherwise the image fills the cell on white. Both branches set the layout params because
        // a recycled holder may carry the other state.
        if (Utills.selectedimagesData.contains(imagesData)) {
            val mPer = activity.resources.getDimension(R.dimen._8sdp).toInt()
            holder.main_layout.setBackgroundColor(activity.resources.getColor(R.color.back_transparncy))
            // The value -1 is MATCH_PARENT for both width and height.
            val layoutParams = RelativeLayout.LayoutParams(-1, -1)
            layoutParams.setMargins(mPer, mPer, mPer, mPer)
            holder.img_folder.layoutParams = layoutParams
            holder.img_select.setImageResource(R.drawable.radio_select)
        } else {
            holder.main_layout.setBackgroundColor(activity.resources.getColor(R.color.white))
            val layoutParams = RelativeLayout.LayoutParams(-1, -1)
            layoutParams.setMargins(0, 0, 0, 0)
            holder.img_folder.layoutParams = layoutParams
            holder.img_select.setImageResource(R.drawable.radio_unselect)
        }
        // Reads holder.adapterPosition at click time rather than the bound position, since the row
        // may have moved since binding. In long-press mode a click toggles the photo in the shared
        // list; otherwise the click goes to onItemClickListner.
        holder.itemView.setOnClickListener {
            if (Utills.isLongPress) {
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    if (Utills.selectedimagesData.contains(imagesDataList[holder.adapterPosition])) {
                        Utills.selectedimagesData.remove(
                                imagesDataList[holder.adapterPosition]
                        )
                    } else {
                        Utills.selectedimagesData.add(imagesDataList[holder.adapterPosition] as ImagesData)
                    }
                }
                (activity as LocationViewActivity1).setSelectedData(Utills.selectedimagesData.size)
                notifyItemChanged(holder.adapterPosition)
            } else if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListner.onItemClick(
                        imagesDataList[holder.adapterPosition] as ImagesData,
                        holder.adapterPosition
                )
            }
        }
        // The first long click starts the mode: it calls selctLongPress, starts a new selection
        // holding only this photo, and reports a count of 1. It then rebinds all rows so every
        // cell shows its selection controls, and any exception there is caught and printed. Once
        // the mode is on, a long click toggles the photo just as a click does and also notifies
        // onLongPress.
        holder.itemView.setOnLongClickListener {
            if (!Utills.isLongPress) {
                try {
                    if (holder.adapterPosition > -1 && imagesDataList.size > holder.adapterPosition) {
                        (activity as LocationViewActivity1).selctLongPress()
                        Utills.selectedimagesData = ArrayList()
                        Utills.isLongPress = true
                        Utills.selectedimagesData.add(imagesDataList[holder.adapterPosition] as ImagesData)
                        (activity as LocationViewActivity1).setSelectedData(Utills.selectedimagesData.size)
                        onItemClickListner.onLongPress(holder.adapterPosition)
                        notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                if (!Utills.selectedimagesData.contains(imagesDataList[holder.adapterPosition])) {
                    Utills.selectedimagesData.add(imagesDataList[holder.adapterPosition] as ImagesData)
                } else {
                    Utills.selectedimagesData.remove(
                            imagesDataList[holder.adapterPosition]
                    )
                }
                (activity as LocationViewActivity1).setSelectedData(Utills.selectedimagesData.size)
                onItemClickListner.onLongPress(holder.adapterPosition)
                notifyItemChanged(holder.adapterPosition)
            }
            // Returns true, so the long click is reported as consumed.
            true
        }
    }

    /**
     * Empty header text leaves the TextView's current text as it is.
     */
    fun headerBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val photosHeader = imagesDataList[position] as PhotosHeader
        if (position == 0) {
            holder.txt_date.setPadding(32, 0, 32, 32)
        } else {
            holder.txt_date.setPadding(32, 32, 32, 32)
        }
        if (!TextUtils.isEmpty(photosHeader.header)) {
            holder.txt_date.text = getDate(photosHeader.header)
        }
    }

    override fun getItemCount(): Int {
        return if (imagesDataList.size > 0) imagesDataList.size

        else
            0
    }

    /**
     * The result depends on call order. A header row stores and returns its own text, while a
     * photo row returns the text stored by the last header looked up, or an empty string if none
     * has been yet. For example, asking for a header at 0 and then a photo at 5 gives that
     * header's text both times.
     */
    override fun getSectionText(position: Int): CharSequence? {
        date = if (imagesDataList[position] is PhotosHeader) {
            (imagesDataList[position] as PhotosHeader).header
        } else {
            if (TextUtils.isEmpty(date)) "" else date
        }
        return date
    }

    /**
     * Only text in the "EEEE, MMM dd yyyy" pattern is reformatted. If its year equals the current
     * calendar year, it is shortened to "dd MMM"; otherwise it is returned as given. "today" and
     * "yesterday" in any letter case, and text that fails to parse, come back unchanged. The
     * patterns use the default locale.
     */
    private fun getDate(date1: String): String {
        var date2 = date1
        val format = SimpleDateFormat("EEEE, MMM dd yyyy")
        val simpleDateFormat = SimpleDateFormat("yyyy")
        val simpleDateFormat1 = SimpleDateFormat("dd MMM")
        if (!date1.equals("today", ignoreCase = true) && !date1.equals(
                "yesterday",
                ignoreCase = true
            )
        ) {
            try {
                val parse = format.parse(date1)
                val i = Calendar.getInstance()[Calendar.YEAR]
                if (simpleDateFormat.format(parse).equals(i.toString(), ignoreCase = true)) {

                    date2 = simpleDateFormat1.format(parse)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return date2
    }

}
