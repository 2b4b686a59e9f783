/*
 * Shows LoadDataService's folders in a two-column grid and keeps them current. onCreateView builds
 * the adapter over the buckets list, installs handlermove on the main looper and lists the folders
 * once; each later message to handlermove calls onUpdate again. onUpdate copies
 * LoadDataService.buckets into the adapter and toggles the progress bar by
 * LoadDataService.isImageComplate. onDestroyView clears handlermove and binding, and a null
 * binding makes onUpdate do nothing.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bramerel.gallery.photo.albums.activity.LocationViewActivity;
import com.bramerel.gallery.photo.albums.adapter.FolderAdapter;
import com.bramerel.gallery.photo.albums.databinding.FragmentAlbumBinding;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.services.LoadDataService;
import com.bramerel.gallery.photo.albums.util.BucketData;

import java.util.ArrayList;

/**
 * The albums tab of the older home (HomeFragment, PhotoAlbumFragment): LoadDataService's folders
 * (and the video folders, through PhotosFragment.selectedFilter) in a two-column grid. A tap opens
 * the folder's items in LocationViewActivity.
 */
public class AlbumFragment extends Fragment implements OnItemClickListner, OnLongPressListner {

    /**
     * Static, so other code can reach the current adapter; each onCreateView replaces it.
     */
    public static FolderAdapter folderAdapter;
    /** LoadDataService posts 100 here when a copy or move has been loaded again. */
    public static Handler handlermove;

    private FragmentAlbumBinding binding;
    private final ArrayList<BucketData> buckets = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAlbumBinding.inflate(inflater, container, false);
        // An empty PhotosFragment.selectedFilter is handled by running onItemClick(0) on a new
        // PhotosFragment before the adapter is built.
        if (PhotosFragment.selectedFilter.isEmpty()) {
            new PhotosFragment().onItemClick(0);
        }
        folderAdapter = new FolderAdapter(getActivity(), 2, buckets, this, this);
        binding.AllFolderRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.AllFolderRecyclerview.setAdapter(folderAdapter);
        // The message's what is not checked: any message reloads the folders, and returning true
        // marks it handled.
        handlermove = new Handler(Looper.getMainLooper(), msg -> {
            onUpdate();
            return true;
        });
        onUpdate();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        handlermove = null;
        binding = null;
        super.onDestroyView();
    }

    /** Lists the folders again; the spinner shows until LoadDataService has finished. */
    public void onUpdate() {
        if (binding == null) {
            return;
        }
        // A new list is handed over so the adapter never holds LoadDataService.buckets itself.
        folderAdapter.addAllData(new ArrayList<>(LoadDataService.buckets));
        binding.progressbar.setVisibility(LoadDataService.isImageComplate ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        // Positions past the end are ignored; with three buckets, position 3 opens nothing.
        if (position < buckets.size()) {
            // The folder's items go through setData, and only the folder name travels in the
            // Intent, as the extra name.
            new LocationViewActivity().setData(buckets.get(position).getImagesData());
            Intent intent = new Intent(getContext(), LocationViewActivity.class);
            intent.putExtra("name", buckets.get(position).getBucketName());
            startActivity(intent);
        }
    }

    @Override
    public void onLongPress(int position) {
    }
}
