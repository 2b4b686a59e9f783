package com.bramerel.gallery.photo.albums.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.FullImageViewActivity
import com.bramerel.gallery.photo.albums.adapter.AdapterSectionRecycler
import com.bramerel.gallery.photo.albums.adapter.PhotosDataAdapter
import com.bramerel.gallery.photo.albums.customview.DragSelectTouchListener
import com.bramerel.gallery.photo.albums.databinding.FragmentPhotos1Binding
import com.bramerel.gallery.photo.albums.interfaces.OnLocationItemClickListner
import com.bramerel.gallery.photo.albums.interfaces.getcount
import com.bramerel.gallery.photo.albums.services.LoadDataService
import com.bramerel.gallery.photo.albums.services.VideoDataService
import com.bramerel.gallery.photo.albums.util.ImagesData
import com.bramerel.gallery.photo.albums.util.MyApplication
import com.bramerel.gallery.photo.albums.util.preferences

/**
 * The photos tab of the older home (HomeFragment, PhotoAlbumFragment): the photos of
 * LoadDataService and the videos of VideoDataService, through [selectedFilter], in a grid. A tap
 * opens FullImageViewActivity on that item; the counts go to [getcountListener].
 */
class PhotosFragment(private val getcountListener: getcount?) : Fragment(), OnLocationItemClickListner {

    constructor() : this(null)

    private var binding: FragmentPhotos1Binding? = null
    private val items = ArrayList<ImagesData>()
    private val touchListener = DragSelectTouchListener()

    companion object {
        /** Set by screens that changed the media; the tab reloads when it is shown again. */
        var datachanged = false
        var adapterRecycler: AdapterSectionRecycler? = null
        var photosDataAdapter: PhotosDataAdapter? = null
        /** The adapter of the photos grid shown, refreshed by HomeFragment. */
        @JvmField
        var photosAdapter: RecyclerView.Adapter<*>? = null

        /** LoadDataService posts here (300 copied, 400 moved) when its reload has ended. */
        @JvmField
        var handlermove: Handler? = null

        /** One of the titles all / photos / video; the album and photo adapters filter by it. */
        @JvmField
        var selectedFilter: String = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPhotos1Binding.inflate(inflater, container, false)
        this.binding = binding
        if (selectedFilter.isEmpty()) onItemClick(0)
        val gridSize = preferences.getGridSize(requireContext())
        photosDataAdapter = PhotosDataAdapter(requireActivity(), items, gridSize, this)
        photosAdapter = photosDataAdapter
        binding.AllFolderRecyclerview.layoutManager = GridLayoutManager(requireContext(), gridSize)
        binding.AllFolderRecyclerview.adapter = photosDataAdapter
        touchListener.setSelectListener { start, end, selected -> photosDataAdapter?.selectRange(start, end, selected) }
        binding.AllFolderRecyclerview.addOnItemTouchListener(touchListener)
        handlermove = Handler(Looper.getMainLooper()) {
            onUpdate()
            true
        }
        onUpdate()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (datachanged) {
            datachanged = false
            onUpdate()
        }
    }

    override fun onDestroyView() {
        handlermove = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Picks the filter by its place in the filter list: 0 all, 1 photos, 2 videos. Works on an
     * instance that is not shown, as HomeFragment resets the filter that way.
     */
    fun onItemClick(position: Int) {
        val titles = intArrayOf(R.string.title_all, R.string.title_photos, R.string.title_video)
        selectedFilter = MyApplication.context.getString(titles[position.coerceIn(0, 2)])
    }

    /** Lists the media again through the filter, newest first, and reports the counts. */
    fun onUpdate() {
        val binding = binding ?: return
        val context = MyApplication.context
        val photos = LoadDataService.images.filter { it.type == 1 }
        val videos = VideoDataService.videos
        items.clear()
        if (selectedFilter != context.getString(R.string.title_video)) items.addAll(photos)
        if (selectedFilter != context.getString(R.string.title_photos)) items.addAll(videos)
        items.sortByDescending { it.dateLong }
        getcountListener?.getcountimages(photos.size)
        getcountListener?.getcountvideo(videos.size)
        getcountListener?.getcountboth(photos.size + videos.size)
        val loaded = LoadDataService.isImageComplate
        binding.progressbar.visibility = if (loaded) View.GONE else View.VISIBLE
        binding.noDataAvailable.visibility = if (loaded && items.isEmpty()) View.VISIBLE else View.GONE
        photosDataAdapter?.notifyDataSetChanged()
    }

    override fun onItemClick(data: com.bramerel.gallery.photo.albums.models.ImagesData, position: Int) {
        FullImageViewActivity().setData(ArrayList(items))
        startActivity(
            Intent(requireContext(), FullImageViewActivity::class.java)
                .putExtra("position", items.indexOfFirst { it == data }.coerceAtLeast(0))
        )
    }

    /** The long-pressed item anchors a drag selection, as in the other grids. */
    override fun onLongPress(position: Int) = touchListener.setStartSelectPosition(position)
}
