/*
 * Drives a sectioned photo and video grid: headers show their section text, and each child shows a
 * Glide thumbnail, a video badge and an optional title label. Selection lives in the shared
 * Utills.selectedimagesData list and the Utills.isLongPress flag, which checkselection reads on
 * every bind to draw each item's radio icon. A long press starts selection mode, later taps or
 * long presses toggle items, and emptying the selection ends the mode. Each change reports the
 * count to the hosting ToolsActivity, which the click handlers cast the context to. The
 * select-all, clear and range methods change the same shared list and then redraw.
 */
package com.bramerel.gallery.photo.albums.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.ToolsActivity
import com.bramerel.gallery.photo.albums.interfaces.OnLocationItemClickListner
import com.bramerel.gallery.photo.albums.util.ImagesData
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.preferences
import com.bramerel.gallery.photo.albums.viewholder.ChildViewHolder
import com.bramerel.gallery.photo.albums.viewholder.SectionHeader
import com.bramerel.gallery.photo.albums.viewholder.SectionViewHolder
import java.io.File

/**
 * gridSize is returned as-is by getWidth, and sectionItemList goes both to the superclass and to
 * the field of the same name.
 */
class AdapterSectionRecycler(
    gridSize: Int,
   imagesDataList: ArrayList<ImagesData>,
    context: Activity,
    sectionItemList: ArrayList<SectionHeader>,
    locationItemClickListner: OnLocationItemClickListner?
) : SectionRecyclerViewAdapter<SectionHeader, ImagesData, SectionViewHolder, ChildViewHolder>(
    context,
    sectionItemList
) {
    var context: Activity = context
    var sectionItemList: ArrayList<SectionHeader> = ArrayList()
    /**
     * Holds the list passed in, and selectAll copies it whole; it is not the list that binding
     * fills.
     */
    var imagesData: ArrayList<ImagesData>? = ArrayList()
    var gridvalue = 300
    var videolist: ArrayList<ImagesData>? = ArrayList()
    var imagesDatalist: ArrayList<ImagesData>? = ArrayList()
    /**
     * Holds item indices: positions in imagesData for selectAll, and the loop indices for
     * selectRange.
     */
    private val mSelected = HashSet<Int>()
    private var onItemClickListner: OnLocationItemClickListner? = null
    var isShowLable: Boolean = false

    /**
     * Being in the companion object, viewTypeGlobal is shared by every adapter instance and
     * records only the kind of holder created last.
     */
    companion object {
        var Header_View: String = "Header"
        var Child_View: String = "Child"
        var viewTypeGlobal = Header_View
    }

    init {
        this.sectionItemList = sectionItemList
        this.imagesData = imagesDataList
        onItemClickListner = locationItemClickListner
        gridvalue = gridSize
        // Read once here, so a changed preference only shows in a newly built adapter.
        isShowLable = preferences.isShowLable(this.context)
        videolist = ArrayList()
        // Starts empty whatever list was passed, so it holds only children bound so far.
        imagesDatalist = ArrayList()


    }

    /**
     * Overwrites each item's length in place with the file's byte count, which java.io.File.length
     * reports as 0 for a path that does not exist.
     */
    fun getFileSize(imagesDataList: MutableList<ImagesData>) {
        for (i in 0 until imagesDataList.size) {
            val file = File(imagesDataList[i].path)
            imagesDataList[i].length = file.length().toDouble()
            imagesDataList[i] = imagesDataList[i]
        }
    }


    override fun onCreateSectionViewHolder(sectionViewGroup: ViewGroup, viewType: Int): SectionViewHolder {
        viewTypeGlobal =  Header_View.toString()
        val view = LayoutInflater.from(context).inflate(R.layout.header_layout, sectionViewGroup, false)
        return SectionViewHolder(view)
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): ChildViewHolder {
        viewTypeGlobal = Child_View.toString()
        val view = LayoutInflater.from(context).inflate(R.layout.exam_card, childViewGroup, false)
        return ChildViewHolder(view)
    }

    /**
     * Writes the section's text into the holder's date view; a null holder or section throws.
     */
    override fun onBindSectionViewHolder(sectionViewHolder: SectionViewHolder?, sectionPosition: Int, section: SectionHeader?) {
        val information=sectionViewHolder!!.date
        information.text=section!!.sectionText
    }

    fun getWidth(): Int {
        return gridvalue
    }

    /**
     * The icon follows membership in the shared selection, but the icon is visible only when
     * isLongPress is true and the selection is non-empty. For example, with isLongPress true, 3
     * items selected and data not among them, the unselect icon is shown; with isLongPress false
     * it is hidden whatever the membership.
     */
    fun checkselection(
        childViewHolder: ChildViewHolder,
        data: ImagesData,
        sectionPosition: Int
    ) {
        Log.d("TAG", "checkselection: " + Utills.selectedimagesData.size)
        if (Utills.selectedimagesData.contains(data)) {
            childViewHolder.img_select.setImageResource(R.drawable.radio_select);
        } else {
            childViewHolder.img_select.setImageResource(R.drawable.radio_unselect);
        }
        if (Utills.selectedimagesData.size == 0) {
            childViewHolder.img_select.setVisibility(View.GONE)
        }
        if (Utills.isLongPress) {
            if (Utills.selectedimagesData.size == 0) {
                Log.d("TAG", "checkselection: " + Utills.selectedimagesData.size + ">>>" + Utills.isLongPress)
                childViewHolder.img_select.setVisibility(View.GONE)
            } else {
                childViewHolder.img_select.setVisibility(View.VISIBLE)
            }
        } else {
            childViewHolder.img_select.setVisibility(View.GONE)
        }
        Log.d("TAG", "checkselection: " + Utills.selectedimagesData.size + ">>>" + Utills.isLongPress)

    }


    override fun onBindChildViewHolder(
        childViewHolder: ChildViewHolder?,
        sectionPosition: Int,
        childPosition: Int,
        child: ImagesData?
    ) {
        // Caches both source and resized images on disk and center-crops the thumbnail into the
        // cell.
        val options1: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
        Glide.with(context)
            .load(child!!.path)
            .apply(options1)

            .placeholder(R.drawable.placeholder1)
            .dontAnimate().into(childViewHolder!!.image)


        // Every bind appends here, and selectRange reads its items from this list.
        imagesDatalist!!.add(child)

        // Type 2 marks a video, which gets the play badge.
        if (child.type == 2) {
            childViewHolder.img_video.visibility = View.VISIBLE
        } else {
            childViewHolder.img_video.visibility = View.GONE
        }

        if (isShowLable) {
            childViewHolder.time.visibility = View.VISIBLE

        } else {
            childViewHolder.time.visibility = View.GONE
        }

        childViewHolder.time.setText(""+child.title)


        checkselection(childViewHolder, child, sectionPosition)



        // In selection mode a tap toggles the item and reports the new count, otherwise it goes to
        // the listener, which must then be non-null.
        childViewHolder.itemView.setOnClickListener { view ->

            if (Utills.isLongPress) {


                if (sectionPosition != -1) {
                    if (Utills.selectedimagesData.contains(child)) {
                        Utills.selectedimagesData.remove(child)
                    } else {
                        Utills.selectedimagesData.add(child)
                    }

                }
                (context as ToolsActivity).setSelectedData(Utills.selectedimagesData.size)

                if (Utills.selectedimagesData.size != 0) {

                    if (Utills.selectedimagesData.contains(child)) {
                        childViewHolder.img_select.visibility = View.VISIBLE
                        childViewHolder.img_select.setImageResource(R.drawable.radio_select);
                    } else {
                        childViewHolder.img_select.setImageResource(R.drawable.radio_unselect);
                    }
                } else {
                    // The last item was deselected, so selection mode ends and the full redraw
                    // makes checkselection hide every icon.
                    Utills.isLongPress = false
                    childViewHolder.img_select.visibility = View.GONE
                    notifyDataSetChanged()


                }

                Log.d("TAGlong1", "onBindChildViewHolder: " + Utills.selectedimagesData.size)


            } else {


                onItemClickListner!!.onItemClick(child, sectionPosition)
            }
        }


        // Outside selection mode a long press starts a fresh selection holding just this item.
        // Inside the mode it toggles the item like a tap.
        childViewHolder.itemView.setOnLongClickListener { view ->

            if (!Utills.isLongPress) {
                // Exceptions here, such as a failed ToolsActivity cast, are only logged, and the
                // press then starts no selection.
                try {

                    if (imagesDatalist != null) {
                        // The size check is made against the count of bound children, and when it
                        // fails the press starts no selection.
                        if (imagesDatalist!!.size > sectionPosition) {

                            if (!Utills.selectedimagesData.contains(child)) {

                                (context as ToolsActivity).selctLongPress()
                                // A new list replaces the shared selection, so any earlier
                                // reference to the old list keeps its old contents.
                                Utills.selectedimagesData = ArrayList()
                                Utills.isLongPress = true
                                Utills.selectedimagesData.add(child)
                                (context as ToolsActivity).setSelectedData(Utills.selectedimagesData.size)


                                if (onItemClickListner != null)
                                    onItemClickListner!!.onLongPress(sectionPosition)

                                childViewHolder.img_select.setImageResource(R.drawable.radio_select);

                            }

                        }
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Log.d("TAGlong", "onBindChildViewHolder: " + Utills.isLongPress)

            } else {
                if (sectionPosition > -1) {
                    if (!Utills.selectedimagesData.contains(child)) {
                        Utills.selectedimagesData.add(child)
                    } else {
                        Utills.selectedimagesData.remove(child)
                    }
                    (context as ToolsActivity).setSelectedData(Utills.selectedimagesData.size)
                    if (onItemClickListner != null)
                        onItemClickListner!!.onLongPress(sectionPosition)
                    Log.d("TAG", "onBindChildViewHolder: " + Utills.isLongPress)




                    notifyItemChanged(sectionPosition)
                }
            }

            // Runs after either branch, so the whole grid redraws and every icon is reset by
            // checkselection.
            notifyDataSetChanged()
            // Returning true consumes the long press, so no click follows when the finger lifts.
            true
        }




    }


    fun updateEmployeeListItems(employees: List<ImagesData>, childViewHolder: ChildViewHolder, child: ImagesData?) {
        val diffCallback = EmployeeDiffCallback(imagesData, employees)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

    }

    /**
     * Selects every item of imagesData, for example indices 0 to 9 for 10 items, and redraws so
     * each visible icon turns to selected.
     */
    fun selectAll() {
        Utills.selectedimagesData.clear()
        Utills.selectedimagesData.addAll(imagesData!!)
        Log.d("TAG", "selectAll: "+Utills.selectedimagesData.size)
        for (i in imagesData!!.indices) {
            mSelected.add(i)
        }
        notifyDataSetChanged()
    }

    /**
     * Clears the selection but leaves isLongPress as it is. removeLongPress also ends the mode.
     */
    fun removeAll() {
        Utills.selectedimagesData.clear()
        mSelected.clear()
        notifyDataSetChanged()
    }

    /**
     * Clears both selection stores without redrawing; pos is not read.
     */
    fun removeAllsingle(pos : Int) {
        Utills.selectedimagesData.clear()
        mSelected.clear()
    }



    fun removeLongPress() {

        mSelected.clear()
        // Swaps in a new list instead of clearing, matching the long-press start.
        Utills.selectedimagesData = ArrayList()
        Utills.isLongPress = false
        notifyDataSetChanged()
    }

    /**
     * Works over the inclusive range start..end, does nothing when start > end, and skips index
     * -1. With selected true it toggles each item; with false it removes each. For example,
     * selectRange(2, 4, true) adds 2, 3 and 4 to mSelected, flips the membership of
     * imagesDatalist[2], [3] and [4], and notifies each of those three positions.
     */
    fun selectRange(start: Int, end: Int, selected: Boolean) {

        if (start <= end) {
            for (i in start..end) {

                if (i != -1) {
                    if (selected) {
                        mSelected.add(i)

                        // selecting an already selected item toggles it off
                        if (imagesDatalist != null) {
                            // The index goes straight into imagesDatalist, so an index at or past
                            // its size throws.
                            if (Utills.selectedimagesData.contains(imagesDatalist!![i])) {
                                Utills.selectedimagesData.remove(imagesDatalist!![i])
                            } else Utills.selectedimagesData.add(imagesDatalist!![i])
                        }
                    } else {
                        mSelected.remove(i)

                        if (imagesDatalist != null) {
                            Utills.selectedimagesData.remove(imagesDatalist!![i])
                        }
                    }
                    notifyItemChanged(i)
                }

            }
        }
    }


    /**
     * A constant, unlike getWidth, which returns the constructor's gridSize.
     */
    fun getheight(): Int {
        return 250
    }
}
