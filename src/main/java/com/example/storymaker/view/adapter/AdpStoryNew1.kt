/*
 * Shows groups of stories as rows, one row per key, with each row's label, count and thumbnail
 * taken from the first story in its group. setData merges new groups into checkList and appends
 * unseen keys to keys, then refreshes the whole list. onBindViewHolder uses the row position to
 * index keys, and uses that key to look up the group in checkList, so the two collections must
 * stay aligned. setOnClick must be called before any row is tapped, because the click handler
 * reads mClickStory.
 */
package com.example.storymaker.view.adapter

import android.content.Context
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
import com.example.storymaker.data.util.Constant
import com.example.storymaker.data.util.MatrixTransformation
import com.example.storymaker.data.util.convertIntoDate
import com.example.storymaker.data.util.convertToTitle
import com.example.storymaker.model.StoriesModel
import com.example.storymaker.view.callback.onClickStory1

class AdpStoryNew1(
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Late-initialised, so tapping a row before setOnClick has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mClickStory: onClickStory1
    /**
     * Maps each key to its group of stories; its size is the item count, and putAll replaces the
     * list of a key that is already present.
     */
    private var checkList: MutableMap<String, List<StoriesModel>> = mutableMapOf()

    /**
     * Row order: position n shows the group stored under keys[n]; keys are appended in arrival
     * order and never repeated.
     */
    private var keys: MutableList<String> = mutableListOf()

    /**
     * View type codes that onCreateViewHolder and onBindViewHolder switch on.
     */
    companion object {
        val TYPE_FIRST_ITEM = 0
        val TYPE_ITEM = 1
    }

    /**
     * Holds the views of the item_check_single layout; the fields are nullable, so every use goes
     * through ?.
     */
    class BigViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var tvDate: TextView? = null
        var tvNumber: TextView? = null
        var root: RelativeLayout? = null
        var imgImage : ImageView? = null

        init {
            tvDate = itemView.findViewById(R.id.tvDate)
            tvNumber = itemView.findViewById(R.id.tvNumber)
            root = itemView.findViewById(R.id.root)
            imgImage = itemView.findViewById(R.id.img_image)
        }
    }
    /**
     * Same four views as BigViewHolder, looked up from the item_check1 layout.
     */
    class NormalViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var tvDate: TextView? = null
        var tvNumber: TextView? = null
        var root: RelativeLayout? = null
        var imgImage : ImageView? = null

        init {
            tvDate = itemView.findViewById(R.id.tvDate)
            tvNumber = itemView.findViewById(R.id.tvNumber)
            root = itemView.findViewById(R.id.root)
            imgImage = itemView.findViewById(R.id.img_image)
        }
    }

    /**
     * TYPE_FIRST_ITEM inflates item_check_single, and any other code inflates item_check1; both
     * are inflated without attaching to parent, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_FIRST_ITEM){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_check_single, parent, false)
            holder = BigViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_check1, parent, false)
            holder = NormalViewHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        Log.e("ADAPTERSIZEEE", "getItemCount: ${checkList.size}", )
        return checkList.size
    }

    // Every row uses the normal layout
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    /**
     * Example: setData({a,b}, [a,b]) gives 2 rows; then setData({b,c}, [b,c]) replaces b's list
     * and adds c, giving keys [a,b,c] and 3 entries.
     */
    fun setData(checkList: Map<String, List<StoriesModel>>, keys: List<String>){
        this.checkList.putAll(checkList)
        keys.forEach { if (!this.keys.contains(it)) this.keys.add(it) }
        notifyDataSetChanged()
    }

    fun setOnClick(mClickStory: onClickStory1) {
        this.mClickStory = mClickStory
    }

    /**
     * Each group must be non-empty: ?.get(0) only guards a missing key, and an empty list throws
     * IndexOutOfBoundsException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(holder.itemViewType){
            TYPE_FIRST_ITEM ->{
                holder as BigViewHolder
                // The label comes from Constant.getStoryName, which is given a date string and a
                // title, both derived from the first story's dateLong.
                holder.tvDate?.text =
                    Constant.getStoryName(holder.root?.context!!, checkList[keys[position]]?.get(0)?.let { convertIntoDate(it.dateLong) }, checkList[keys[position]]?.get(0)?.let { convertToTitle(it.dateLong, context) })

                // Example: a group of 3 stories shows "3 Images".
                holder.tvNumber?.text = "${checkList[keys[position]]?.size} Images"
                holder.root?.context?.let {
                    holder.imgImage?.let { it1 ->

                        Log.e("sdsqdasdsda","hsvjhjmhb")
                        // The case-insensitive suffix test sends both "x.gif" and "x.GIF" to the
                        // animated path.
                        if (checkList[keys[position]]?.get(0)
                                ?.imagePath?.endsWith(".gif", true) == true
                        ) {
                            // Loads as an animated GIF with MatrixTransformation applied; unlike
                            // the still-image path, it sets no placeholder or error image.
                            Glide.with(it).asGif()
                                .load(checkList[keys[position]]?.get(0)?.imagePath)
                                .transform(
                                    MatrixTransformation(
                                        2f,
                                        1.2f
                                    )
                                )
                                .into(it1)
                        }else {

                            // Still images show ic_image_placeholder both while loading and if the
                            // load fails.
                            Glide.with(it)
                                .load(checkList[keys[position]]?.get(0)?.imagePath)
                                .placeholder(R.drawable.ic_image_placeholder)
                                .error(R.drawable.ic_image_placeholder)
                                .into(it1)
                        }
                    }
                }
                // Captures position at bind time, then passes the key and a new mutable copy of
                // its group, so the receiver's changes do not alter checkList.
                holder.root?.setOnClickListener {
                    mClickStory.onClick(keys[position],checkList[keys[position]]!!.toMutableList())
                }
                println("story title : big " + Constant.getStoryName(
                    holder.root?.context!!, checkList[keys[position]]?.get(0)?.let {
                        convertIntoDate(it.dateLong)
                    }, checkList[keys[position]]?.get(0)?.let { convertToTitle(it.dateLong, context) }
                ))
            }
            TYPE_ITEM ->{

                // Same steps as the TYPE_FIRST_ITEM branch, except that the label is printed
                // before the views are filled.
                holder as NormalViewHolder
                println("story title : small " + Constant.getStoryName(
                    holder.root?.context!!, checkList[keys[position]]?.get(0)?.let {
                        convertIntoDate(it.dateLong)
                    }, checkList[keys[position]]?.get(0)?.let { convertToTitle(it.dateLong, context) }
                ))

                holder.tvDate?.text =
                    Constant.getStoryName(holder.root?.context!!, checkList[keys[position]]?.get(0)?.let { convertIntoDate(it.dateLong) }, checkList[keys[position]]?.get(0)?.let { convertToTitle(it.dateLong, context) })

                // The count is the size of the whole group, not only the one image shown.
                holder.tvNumber?.text = "${checkList[keys[position]]?.size} Images"

                holder.root?.context?.let {
                    holder.imgImage?.let { it1 ->

                        if (checkList[keys[position]]?.get(0)
                                ?.imagePath?.endsWith(".gif", true) == true
                        ) {
                            // GIF rows get the same transformation as in the other branch and
                            // likewise get no placeholder.
                            Glide.with(it).asGif()
                                .load(checkList[keys[position]]?.get(0)?.imagePath)
                                .transform(
                                    MatrixTransformation(
                                        2f,
                                        1.2f
                                    )
                                )
                                .into(it1)
                        }else {

                            Glide.with(it)
                                .load(checkList[keys[position]]?.get(0)?.imagePath)
                                .placeholder(R.drawable.ic_image_placeholder)
                                .error(R.drawable.ic_image_placeholder)
                                .into(it1)
                        }
                    }
                }
                // Same click contract as the other branch: the key plus a copy of its stories.
                holder.root?.setOnClickListener {
                    mClickStory.onClick(keys[position],checkList[keys[position]]!!.toMutableList())
                }
            }
        }


    }


    }
