/*
 * Lists months as cards, each with a title, a subtitle and a cover that is loaded as an animated
 * GIF or a still image. Two view types and holders are defined, and onCreateViewHolder and
 * onBindViewHolder both branch on the type. getItemViewType returns TYPE_ITEM for every position,
 * so each row uses the item_check layout and NormalViewHolder. setData replaces the list and
 * refreshes every row, and a tap on a row reports its month and year strings through onClickMonth,
 * which the caller must set with setOnClick first.
 */
package com.example.storymaker.view.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.storymaker.R
import com.example.storymaker.data.util.MatrixTransformation
import com.example.storymaker.model.DataMonth

class AdpStoryMonths :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A tap before setOnClick throws UninitializedPropertyAccessException.
     */
    lateinit var mClickStory: onClickMonth
    private var checkList: List<DataMonth> = listOf()

    companion object {
        // View type ids returned by getItemViewType and compared when creating and binding
        // holders.
        val TYPE_FIRST_ITEM = 0
        val TYPE_ITEM = 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The first type inflates item_check_single, and every other type inflates item_check.
        return if (viewType == TYPE_FIRST_ITEM) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_check_single, parent, false)
            BigViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_check, parent, false)
            NormalViewHolder(itemView)
        }
    }


    override fun getItemCount(): Int {
        return checkList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, so the first-item branches are never chosen.
        return TYPE_ITEM
    }


    fun setData(checkList: List<DataMonth>) {
        this.checkList = checkList
        println("month data : $checkList")
        // Rebinds every row, because no per-item change is computed.
        notifyDataSetChanged()
    }

    fun setOnClick(mClickStory: onClickMonth) {
        this.mClickStory = mClickStory
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's own type is the one it was created with, so each cast below matches its
        // holder class.
        val itemViewType = holder.itemViewType
        if (itemViewType == TYPE_FIRST_ITEM) {
            val holderNew = holder as BigViewHolder
            holderNew.tvDate?.text = checkList[position].monthTitle
            holderNew.tvNumber?.text = checkList[position].monthSubtitle
            // Glide needs a context, so the cover is skipped when the root view is missing from
            // the layout.
            holderNew.root?.context?.let {
            Glide.with(it)
                .load(checkList[position].monthCover)
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder)
                .into(holderNew.imgImage!!)
                }
            holderNew.root?.setOnClickListener {
                mClickStory.onClick(checkList[position].month,checkList[position].year)
            }


        } else if (itemViewType == TYPE_ITEM) {
            val holderNew = holder as NormalViewHolder
            holderNew.tvDate?.text = checkList[position].monthTitle
            holderNew.tvNumber?.text = checkList[position].monthSubtitle
            holderNew.root?.context?.let {
                holderNew.imgImage?.let { view ->
                    Log.e("vjhbvjdb", checkList[position].monthCover + ":::" +checkList[position].monthTitle)
                    // The check ignores case, so "a.GIF" also goes down the animated path, which
                    // uses a matrix transform and no placeholder.
                    if (checkList[position].monthCover.endsWith(".gif", true)) {

                        Glide.with(it)
                            .asGif()
                            .load(checkList[position].monthCover)
                            .transform(MatrixTransformation(1.5f, 2.6f))
                            .into(view)
                    } else {
                        // Still images get the placeholder while loading and again if loading
                        // fails.
                        Glide.with(it)
                            .load(checkList[position].monthCover)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .error(R.drawable.ic_image_placeholder)
                            .into(view)
                    }
                }

            }
            holderNew.root?.setOnClickListener {
                mClickStory.onClick(checkList[position].month,checkList[position].year)
            }
        }
    }

    /**
     * Views are looked up once per holder; they are nullable because findViewById returns null
     * when an id is absent from the layout.
     */
    class BigViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDate: TextView? = itemView.findViewById(R.id.tvDate)
        var tvNumber: TextView? = itemView.findViewById(R.id.tvNumber)
        var root: RelativeLayout? = itemView.findViewById(R.id.root)
        var imgImage: ImageView? = itemView.findViewById(R.id.img_image)
    }
    class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDate: TextView? = itemView.findViewById(R.id.tvDate)
        var tvNumber: TextView? = itemView.findViewById(R.id.tvNumber)
        var root: RelativeLayout? = itemView.findViewById(R.id.root)
        var imgImage: ImageView? = itemView.findViewById(R.id.img_image)
    }


    /**
     * The month and year are passed on as the strings stored on DataMonth.
     */
    interface onClickMonth {
        fun onClick(month: String, year: String)
    }
}
