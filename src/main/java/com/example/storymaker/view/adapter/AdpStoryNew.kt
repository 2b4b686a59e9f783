/*
 * Shows groups of images as a vertical list in which row 0 uses a larger layout and every other
 * row a standard one. setData merges groups into checkList and appends unseen keys to keys. At
 * bind time keys[position] picks a key and checkList gives that key's images. The group's first
 * image supplies the title, thumbnail and image count. Tapping a row hands its key and image list
 * to mClickStory, which setOnClick must set before any tap because the field is lateinit.
 */
package com.example.storymaker.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.storymaker.R
import com.example.storymaker.data.util.Constant
import com.example.storymaker.model.DataImage
import com.example.storymaker.view.callback.onClickStory

class AdpStoryNew : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes; getItemViewType returns TYPE_FIRST_ITEM only for position 0.
     */
    companion object {
        val TYPE_FIRST_ITEM = 0
        val TYPE_ITEM = 1
    }

    /**
     * Read only inside row click listeners, so a tap before setOnClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mClickStory: onClickStory


    /**
     * Maps each key to its group of images; row order comes from keys, not from this map.
     */
    private val checkList: MutableMap<String, List<DataImage>> = mutableMapOf()
    /**
     * Gives row order; setData appends only keys not yet present, so each key appears once.
     */
    private val keys = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FIRST_ITEM) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_check_single, parent, false)

            BigViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_check, parent, false)
            NormalViewHolder(view)
        }
    }

    /**
     * Counts distinct keys in the map, not entries in keys.
     */
    override fun getItemCount(): Int = checkList.size


    override fun getItemViewType(position: Int): Int {

        // For example, position 0 gives 0 and inflates item_check_single, while position 3 gives 1
        // and inflates item_check.
        return if (position == 0) TYPE_FIRST_ITEM else TYPE_ITEM

    }


    /**
     * Merges into what is already held instead of replacing it. A key already in the map has its
     * list replaced and keeps its place in keys.
     */
    fun setData(checkList: Map<String, List<DataImage>>, keys: List<String>) {
        this.checkList.putAll(checkList)
        // A linear membership check keeps a key's first position, so keys [a, b] merged with [b,
        // c] become [a, b, c].
        keys.forEach { if (it !in this.keys) this.keys.add(it) }

        // Rebinds every row because merged lists can change any position.
        notifyDataSetChanged()
    }
    fun setOnClick(mClickStory: onClickStory) {
        this.mClickStory = mClickStory
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder.itemViewType == TYPE_FIRST_ITEM) {
            val bigViewHolder = holder as BigViewHolder
            // The title comes from the first image's taken time and story title; the !! assumes
            // the layout has R.id.root.
            bigViewHolder.tvDate?.text =
                Constant.getStoryName(
                    bigViewHolder.root?.context!!,
                    checkList[keys[position]]?.get(0)?.imageTakenTime,
                    checkList[keys[position]]?.get(0)?.storyTitle
                )

            // A group of 5 images shows "5 Images"; if no list exists for the key, the template
            // prints null in place of the count.
            bigViewHolder.tvNumber?.text = "${checkList[keys[position]]?.size} Images"
            bigViewHolder.root?.context?.let {
                // Loads only when root is found, using its context for Glide.
                Glide.with(it).load(checkList[keys[position]]?.get(0)?.imagePath)
                    .into(bigViewHolder.imgImage!!)
            }

            bigViewHolder.root?.setOnClickListener {
                // Captures position at bind time; the !! throws if the key has no list in the map.
                mClickStory.onClick(keys[position], checkList[keys[position]]!!)
            }
            // Writes the same title to standard output.
            println("story title : big " + Constant.getStoryName(
                bigViewHolder.root?.context!!, checkList[keys[position]]?.get(0)?.imageTakenTime,
                checkList[keys[position]]?.get(0)?.storyTitle
            ))
        } else if (holder.itemViewType == TYPE_ITEM) {
            val normalViewHolder = holder as NormalViewHolder
            println("story title : small " + Constant.getStoryName(
                normalViewHolder.root?.context!!, checkList[keys[position]]?.get(
                    0
                )?.imageTakenTime, checkList[keys[position]]?.get(0)?.storyTitle
            ))

            // Same binding as the first row, applied to the item_check layout.
            normalViewHolder.tvDate?.text =
                Constant.getStoryName(
                    normalViewHolder.root?.context!!,
                    checkList[keys[position]]?.get(0)?.imageTakenTime,
                    checkList[keys[position]]?.get(0)?.storyTitle
                )

            normalViewHolder.tvNumber?.text = "${checkList[keys[position]]?.size} Images"
            normalViewHolder.root?.context?.let {
                Glide.with(it).load(checkList[keys[position]]?.get(0)?.imagePath)
                    .into(normalViewHolder.imgImage!!)
            }

            normalViewHolder.root?.setOnClickListener {
                mClickStory.onClick(keys[position], checkList[keys[position]]!!)
            }
        }

    }

    /**
     * Views are looked up once when the holder is made; each stays null if its id is absent from
     * the layout.
     */
    class BigViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDate: TextView? =
            itemView.findViewById<TextView>(R.id.tvDate)
        var tvNumber: TextView? = itemView.findViewById<TextView>(R.id.tvNumber)
        var root: RelativeLayout? =
            itemView.findViewById<RelativeLayout>(R.id.root)
        var imgImage: ImageView? = itemView.findViewById<ImageView>(R.id.img_image)

    }

    /**
     * Uses the same ids as BigViewHolder, so both branches of onBindViewHolder fill the same
     * fields.
     */
    class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDate: TextView? =
            itemView.findViewById<TextView>(R.id.tvDate)
        var tvNumber: TextView? = itemView.findViewById<TextView>(R.id.tvNumber)
        var root: RelativeLayout? =
            itemView.findViewById<RelativeLayout>(R.id.root)
        var imgImage: ImageView? = itemView.findViewById<ImageView>(R.id.img_image)

    }
}
