/*
 * Shows the vault's hidden media in a grid of square cells and handles a selection mode and the
 * move of selected files back into public storage. Selection mode starts on the first long-press
 * through IsLongClick. While it is on, taps and further long-presses toggle items in
 * SelecArraytList, and each change reports the count through secureVaultLongClickListener.
 * unlockPhotosProcess snapshots the selection and moves each file on a background thread. Above
 * Android Q it goes through FileActionUtils. Otherwise it renames or copies each file to its
 * recorded original folder or DCIM and registers it with the media store. A UI-thread block at the
 * end resets the selection.
 */
package com.bramerel.gallery.photo.albums.securityquestion

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.MainActivity22
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner
import com.bramerel.gallery.photo.albums.interfaces.OnUnHidePhotoClickListner
import com.bramerel.gallery.photo.albums.interfaces.SecureVaultLongClickListener
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.models.UnhiddenFilesEvents
import com.bramerel.gallery.photo.albums.util.FileActionUtils
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type

import org.greenrobot.eventbus.EventBus

/**
 * hidePhotos becomes the rendered list objects in init. onItemClickListner receives taps outside
 * selection mode, onLongPressListner receives every long-press position, and
 * secureVaultLongClickListener receives mode start and selection counts.
 */
class PhotoVaultAdapter1(var activity: Activity, var hidePhotos: ArrayList<ImagesData>, var secureVaultLongClickListener: SecureVaultLongClickListener, var onItemClickListner: OnItemClickListner, var onLongPressListner: OnLongPressListner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selection-mode flag. While it is true, binding shows the overlay and taps toggle selection
     * instead of opening the item. The first long-press sets it, and UnSelectAllPhotos(false) and
     * the end of unlockPhotosProcess clear it.
     */
    var IsLongClick: Boolean = false

    /**
     * Selected items, matched through ImagesData equality in contains and remove. The first
     * long-press and Intialization replace it with a new list, so a reference taken earlier from
     * getSelected stops tracking the selection.
     */
    var SelecArraytList: ArrayList<ImagesData>
    /**
     * Positions marked by selectRange and SelctAllPhotos and emptied by UnSelectAllPhotos. Binding
     * reads only SelecArraytList, not this set.
     */
    private var mSelected = HashSet<Int>()
    private var onUnHidePhotoClickListner: OnUnHidePhotoClickListner? = null
    /**
     * The list every position refers to; Addall swaps in the caller's list itself.
     */
    var objects: ArrayList<ImagesData>
    val displayMetrics: DisplayMetrics

    /**
     * Walks start to end inclusive; when start > end it only reports the count. With selected
     * true, an item already in SelecArraytList is removed, so each pass toggles. For example,
     * range 2..4 with item 3 already selected leaves 2 and 4 selected and 3 unselected, while
     * mSelected gains all three positions.
     */
    fun selectRange(start: Int, end: Int, selected: Boolean) {
        if (start <= end) {
            var i = start
            while (true) {
                // Ad items are skipped but the range walk continues
                if (i != -1 && objects[i].adsType != 2) {
                    if (selected) {
                        mSelected.add(i)
                        if (SelecArraytList.contains(objects[i])) {
                            SelecArraytList.remove(objects[i])
                        } else {
                            SelecArraytList.add(objects[i])
                        }
                    } else {
                        mSelected.remove(i)
                        SelecArraytList.remove(objects[i])
                    }
                    notifyItemChanged(i)
                }
                // The end check comes before the increment so end itself is processed. The loop
                // can only stop here, which the start <= end guard makes reachable.
                if (i == end) {
                    break
                }
                i++
            }
        }
        // Reported once after the walk, even if no item changed.
        secureVaultLongClickListener.updateSelectCount(SelecArraytList.size)
    }

    fun setInterface(onUnHidePhotoClickListner: OnUnHidePhotoClickListner?) {
        this.onUnHidePhotoClickListner = onUnHidePhotoClickListner
    }

    /**
     * Redraws everything, but SelecArraytList is left as is, so selected items absent from the new
     * list still count.
     */
    fun Addall(itemdata: ArrayList<ImagesData>) {
        objects = itemdata
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is ignored, so ad and photo positions inflate the same layout.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.displayhide_photos_adapter, parent, false), activity)
    }

    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        // Binds by the holder's current adapter position rather than the position argument.
        photoBinder(holder1, holder1.adapterPosition)
    }


    /**
     * Everything runs inside one try, so any failure, such as a null path hitting the non-null
     * assertion below, leaves the cell partly bound and only prints a stack trace. The click
     * handlers capture position, but the tap callback and long-press read holder.adapterPosition
     * at event time.
     */
    private fun photoBinder(holder1: RecyclerView.ViewHolder, position: Int) {
        try {
            val holder = holder1 as ViewHolder
            holder.relativeLayout_selected_bg.visibility = View.INVISIBLE
            if (IsLongClick) {
                holder.relativeLayout_selected_bg.visibility = View.VISIBLE
            } else {
                holder.relativeLayout_selected_bg.visibility = View.GONE
            }
            // Type 2 marks a video and shows the play badge.
            if (objects[position].type == 2) {
                holder.img_video.visibility = View.VISIBLE
            } else {
                holder.img_video.visibility = View.GONE
            }
            holder.mTime.visibility = View.GONE
            try {
                // The radio icon is set on every bind because recycled cells keep the previous
                // item's icon.
                if (SelecArraytList.size > 0) {
                    if (SelecArraytList.contains(objects[position])) {
                        holder.selected_img.setImageResource(R.drawable.radio_select)
                    } else {
                        holder.selected_img.setImageResource(R.drawable.radio_unselect)
                    }
                } else {
                    holder.selected_img.setImageResource(R.drawable.radio_unselect)
                }
            } catch (exception: Exception) {
                holder.selected_img.setImageResource(R.drawable.radio_unselect)
            }
            // In selection mode a tap toggles the bound item; otherwise the tap is forwarded with
            // the current position.
            holder.img_hidephotos.setOnClickListener {
                if (IsLongClick) {
                    AddRemoveSelectionList(holder, position)
                } else {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(holder.adapterPosition)
                    }
                }
            }
            // The first long-press starts a fresh selection holding just the pressed item, tells
            // the host, and redraws all cells so every overlay appears. Later long-presses toggle
            // like a tap but redraw only this cell. Returning true consumes the event so no click
            // follows.
            holder.img_hidephotos.setOnLongClickListener {
                if (!IsLongClick) {
                    SelecArraytList = ArrayList()
                    secureVaultLongClickListener.onLongClick()
                    IsLongClick = true
                    // Guards against a position past the end of the list.
                    if (objects.size > holder.adapterPosition) {
                        SelecArraytList.add(objects[holder.adapterPosition])
                    }
                    secureVaultLongClickListener.updateSelectCount(SelecArraytList.size)
                    onLongPressListner.onLongPress(holder.adapterPosition)
                    notifyDataSetChanged()
                } else {
                    if (objects.size > holder.adapterPosition) {
                        if (SelecArraytList.contains(objects[holder.adapterPosition])) {
                            SelecArraytList.remove(objects[holder.adapterPosition])
                        } else {
                            SelecArraytList.add(objects[holder.adapterPosition])
                        }
                    }
                    secureVaultLongClickListener.updateSelectCount(SelecArraytList.size)
                    onLongPressListner.onLongPress(holder.adapterPosition)
                    notifyItemChanged(position)
                }
                true
            }
            // The File is built on every version, so a null path throws here. Above Q the path
            // field holds a URI string and is parsed as is; at or below Q it is a filesystem path
            // turned into a file URI.
            var myUri = Uri.fromFile(File(objects[position].path!!))
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                myUri = Uri.parse(objects[position].path.toString())
            }
            Log.e("TAG", "onBindViewHolder: $myUri")
            if (activity != null) {

                Glide.with(activity!!).load(myUri).placeholder(R.drawable.ic_image_placeholder).into(holder.img_hidephotos)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Toggles the item at position, updates the icon directly, reports the count, and then redraws
     * every cell. The count is reported even when objects is empty.
     */
    fun AddRemoveSelectionList(holder: ViewHolder, position: Int) {
        try {
            if (objects.size > 0) {
                if (SelecArraytList.contains(objects[position])) {
                    SelecArraytList.remove(objects[position])
                    holder.selected_img.setImageResource(R.drawable.radio_unselect)
                } else {
                    SelecArraytList.add(objects[position])
                    holder.selected_img.setImageResource(R.drawable.radio_select)
                }
            }
            secureVaultLongClickListener.updateSelectCount(SelecArraytList.size)
            notifyDataSetChanged()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 1 only for adsType 1; every other value, including the ad marker 2 used in
        // selectRange, yields type 2.
        return if (objects[position].adsType != 1) {
            2
        } else 1
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * Views are looked up once per holder; the casts throw if the inflated layout lacks any of
     * these ids.
     */
    class ViewHolder constructor(view: View, activitys: Activity) : RecyclerView.ViewHolder(view) {
        var img_hidephotos: ImageView = itemView.findViewById(R.id.img_hidephotos) as ImageView

        var selected_img: ImageView = itemView.findViewById(R.id.selected_img) as ImageView

        var relativeLayout_selected_bg: RelativeLayout = itemView.findViewById(R.id.relativelayout_bg) as RelativeLayout

        var main_layout: FrameLayout = itemView.findViewById(R.id.main_layout) as FrameLayout

        var mTime: TextView = itemView.findViewById(R.id.time) as TextView

        var img_video: ImageView = itemView.findViewById(R.id.img_video) as ImageView

        init {
            relativeLayout_selected_bg.setClickable(false)
            relativeLayout_selected_bg.setFocusableInTouchMode(false)
            // Square cells, three per screen width
            val displayMetrics = activitys.resources.displayMetrics
            // Integer division: a 1080 px wide screen gives 360 px cells, and 1081 px also gives
            // 360, leaving 1 px unused.
            main_layout.layoutParams.height = displayMetrics.widthPixels / 3
            main_layout.layoutParams.width = displayMetrics.widthPixels / 3
            main_layout.invalidate()
        }

    }

    /**
     * Returns the live list, not a copy.
     */
    fun getSelected(): ArrayList<ImagesData> {
        return SelecArraytList
    }

    fun UnHideAllPhotos() {
        try {
            if (SelecArraytList.size > 0) {
                // The live selection is passed, and unlockPhotosProcess copies it before starting
                // its thread.
                unlockPhotosProcess(SelecArraytList)

            } else {
                Toast.makeText(activity, "Select photo", Toast.LENGTH_LONG).show()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Unlike selectRange, this adds every item, ad items included. It neither sets IsLongClick nor
     * reports the count, so the caller must update its own counter.
     */
    fun SelctAllPhotos() {
        SelecArraytList.clear()
        SelecArraytList.addAll(objects)
        val length = objects.size
        for (i in 0 until length) {
            mSelected!!.add(i)
        }
        notifyDataSetChanged()
    }

    /**
     * Sets the mode flag to the argument and clears both selection stores, but reports no count.
     */
    fun UnSelectAllPhotos(isLongClick: Boolean) {
        IsLongClick = isLongClick
        SelecArraytList.clear()
        mSelected.clear()
        notifyDataSetChanged()
    }

    fun Intialization() {
        SelecArraytList = ArrayList()
    }

    /**
     * Runs after the property initializers in declaration order, assigning the fields that have no
     * initializer before any method can use them.
     */
    init {
        objects = hidePhotos
        SelecArraytList = ArrayList()
        mSelected = HashSet()
        displayMetrics = activity.resources.displayMetrics
        mSelected = HashSet<Int>()
        Intialization()
    }


    // Moves the selected files back out of the vault (original folder or DCIM) and registers them with the media store
    fun unlockPhotosProcess(list: ArrayList<ImagesData>) {
        // Each selected item is deep-copied through a Gson round trip. The background loop
        // therefore works on a snapshot that the UI-thread clearing of SelecArraytList cannot
        // change.
        val list1 = ArrayList<ImagesData>()
        var actualPath: HashMap<String, String> = HashMap()
        val gson = Gson()
        val mProgressDialogs = ProgressDialog(activity)
        for (i in list.indices) {
            val copy = gson.fromJson(gson.toJson(list[i], ImagesData::class.java), ImagesData::class.java)
            list1.add(copy)
        }

        // A TypeToken keeps the generic map type so Gson builds a HashMap<String, String>.
        val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
        try {
            // The map goes from a vault file's name to its original full path and is read through
            // MainActivity22.activity, not this adapter's activity. A parse exception leaves the
            // empty map created above.
            actualPath = gson.fromJson<HashMap<String, String>>(LoginPreferenceManager.GetStringData(MainActivity22.activity, "actualphotopathist"), type)
            Log.e("===>>>ActualPath List", "" + gson.fromJson<Any>(LoginPreferenceManager.GetStringData(MainActivity22.activity, "actualphotopathist"), type))
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The dialog cannot be cancelled and stays until the UI-thread block at the end of run
        // dismisses it.
        mProgressDialogs.setMessage("Loading...")
        mProgressDialogs.setCancelable(false)
        mProgressDialogs.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        mProgressDialogs.isIndeterminate = false
        mProgressDialogs.show()

        object : Thread() {
            override fun run() {
                val unhiddenOnesPath: ArrayList<File> = ArrayList()
                var orgPath: String? = ""
                var source: File?
                var dest: File
                val length = list1.size
                for (i in 0 until length) {
                    // Items with an empty or null path are skipped entirely.
                    if (!TextUtils.isEmpty(list1[i].path)) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            // An empty returned location means the move failed; the item is
                            // skipped and its vault document is not deleted.
                            val unhiddenLocation = FileActionUtils.unhideFileOnAboveQ(activity, Uri.parse(list1[i].path), list1[i].title)
                            if (unhiddenLocation.isEmpty()) continue
                            unhiddenOnesPath.add(File(unhiddenLocation))
                            try {
                                val contentResolver = activity.contentResolver
                                if (contentResolver != null) {
                                    // The vault copy is deleted only after the file has been
                                    // placed outside the vault.
                                    DocumentsContract.deleteDocument(contentResolver, Uri.parse(list1[i].path))
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            source = File(list1[i].path)
                            Log.e("old path", "" + list1[i])
                            try {
                                // A name missing from the map yields null, which is turned into an
                                // empty string so the DCIM fallback is chosen.
                                orgPath = actualPath[source!!.name]

                                if (orgPath == null) {
                                    orgPath = ""
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            Log.e("orgPath", "" + orgPath)
                            val parentDirPath: String?

                            if (!TextUtils.isEmpty(orgPath)) {
                                // For example, an original path of
                                // /storage/emulated/0/Pictures/a.jpg gives the parent
                                // /storage/emulated/0/Pictures and the destination
                                // .../Pictures/a.jpg. The DCIM fallback ends in a slash, so dest
                                // gets a doubled separator, which File normalizes.
                                parentDirPath = File(orgPath!!).parent
                            } else {
                                parentDirPath = Environment.getExternalStorageDirectory().toString() + File.separator + "DCIM/"
                            }
                            Log.e("parentDir", "" + parentDirPath)
                            createdir(parentDirPath)
                            dest = File(parentDirPath + "/" + source!!.name)
                            // A rename is tried first. If it fails, for instance across storage
                            // volumes, the file is copied and the source deleted afterwards.
                            if (source!!.renameTo(dest)) {
                                // Files with a video extension are inserted under the video
                                // collection and all others under the images collection, with the
                                // path and modification time as the data and date-taken columns.
                                if (isValidFile(dest)) {
                                    val values3 = ContentValues()
                                    values3.put(MediaStore.Audio.Media.DATA, dest.path)
                                    values3.put(MediaStore.Audio.Media.DATE_TAKEN, dest.lastModified())
                                    activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values3)
                                    // The change notice uses this app's FileProvider authority,
                                    // packageName plus ".provider".
                                    var uri: Uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", dest)
                                    activity.contentResolver.notifyChange(uri, null)
                                } else {
                                    val values3 = ContentValues()
                                    values3.put(MediaStore.Audio.Media.DATA, dest.path)
                                    values3.put(MediaStore.Audio.Media.DATE_TAKEN, dest.lastModified())
                                    activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values3)
                                    var uri: Uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", dest)
                                    activity.contentResolver.notifyChange(uri, null)
                                }
                                // Each moved file gets its own event, posted as an Intent that
                                // carries the new path.
                                val eventbusunhide = Intent("newUnhidePhotos").putExtra("path", dest.path)
                                EventBus.getDefault().post(eventbusunhide)
                            } else {
                                try {
                                    copyFile(source, dest)
                                    if (isValidFile(dest)) {
                                        val values3 = ContentValues()
                                        values3.put(MediaStore.Audio.Media.DATA, dest.path)
                                        values3.put(MediaStore.Audio.Media.DATE_TAKEN, dest.lastModified())
                                        activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values3)
                                        var uri: Uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", dest)
                                        activity.contentResolver.notifyChange(uri, null)
                                    } else {
                                        val values3 = ContentValues()
                                        values3.put(MediaStore.Audio.Media.DATA, dest.path)
                                        values3.put(MediaStore.Audio.Media.DATE_TAKEN, dest.lastModified())
                                        activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values3)
                                        var uri: Uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", dest)
                                        activity.contentResolver.notifyChange(uri, null)
                                    }

                                    val eventbusunhide = Intent("newUnhidePhotos").putExtra("path", dest.path)
                                    EventBus.getDefault().post(eventbusunhide)
                                    source.delete()
                                } catch (ex: IOException) {
                                    ex.printStackTrace()
                                    continue
                                }
                            }

                            // Reached after a successful rename or copy, so the list holds only
                            // files that left the vault.
                            unhiddenOnesPath.add(dest)
                        }
                    }
                }

                // One event with all moved files is posted after the loop, separate from the
                // per-file events.
                EventBus.getDefault().post(UnhiddenFilesEvents(unhiddenOnesPath))
                // Asks for a media scan of the whole external storage root.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.parse("file://" + Environment.getExternalStorageDirectory())
                activity.sendBroadcast(intent)

                // The selection is cleared inline and again by UnSelectAllPhotos, which is posted
                // to the main looper and so runs after this block. Intialization then swaps in a
                // new list, so earlier getSelected references stay empty.
                activity.runOnUiThread {
                    try {
                        Handler(Looper.getMainLooper()).post(Runnable { UnSelectAllPhotos(false) })
                        mProgressDialogs.dismiss()
                        IsLongClick = false
                        SelecArraytList!!.clear()
                        notifyDataSetChanged()
                        Intialization()
                        // Reports zero once the reset above has emptied the new list.
                        if (secureVaultLongClickListener != null) secureVaultLongClickListener.updateSelectCount(SelecArraytList.size)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }
        }.start()
    }

    /**
     * Removes items by equality without notifying, so a caller must refresh the view afterwards.
     */
    private fun RefreshAdapter(array: ArrayList<ImagesData>) {
        for (i in array.indices) {
            objects.remove(array[i])
        }
    }

    /**
     * A mkdirs failure is only printed; the later rename then fails, and the copy throws
     * IOException, which skips the item.
     */
    private fun createdir(dirpath: String?) {
        val dir = File(dirpath)
        if (dir.exists() && dir.isDirectory) {
            Log.e("is directory", "true")
        } else {
            try {
                if (dir.mkdirs()) {
                    println("Directory created")
                } else {
                    println("Directory is not created")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Throws(IOException::class)
    private fun copyFile(src: File, dst: File): Boolean {
        // Copying a file onto itself returns true without touching it. Otherwise the file streams
        // in 1 KB chunks until read returns -1, and use closes both streams even when an exception
        // is thrown. The method returns true or throws.
        return if (src.absolutePath == dst.absolutePath) {
            true
        } else {
            FileInputStream(src).use { `in` ->
                FileOutputStream(dst).use { out ->
                    val buf = ByteArray(1024)
                    var len: Int
                    while (`in`.read(buf).also { len = it } > 0) {
                        out.write(buf, 0, len)
                    }
                }
            }
            true
        }
    }

    private fun isValidFile(file: File): Boolean {
        // Takes the text after the last dot; a name without a dot gives lastIndexOf -1, so the
        // whole name is compared. For example, "clip.MP4" yields "MP4" and matches
        // case-insensitively, while "photo.jpg" returns false.
        val fileExt = file.name.substring(file.name.lastIndexOf(".") + 1)
        return if (fileExt.equals("m4v", ignoreCase = true)) {
            true
        } else if (fileExt.equals("wmv", ignoreCase = true)) {
            true
        } else if (fileExt.equals("3gp", ignoreCase = true)) {
            true
        } else if (fileExt.equals("mp4", ignoreCase = true)) {
            true
        } else if (fileExt.equals("mkv", ignoreCase = true)) {
            true
        } else if (fileExt.equals("flv", ignoreCase = true)) {
            true
        } else {
            fileExt.equals("avi", ignoreCase = true)
        }
    }
    /**
     * True only for position 0.
     */
    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }
}
