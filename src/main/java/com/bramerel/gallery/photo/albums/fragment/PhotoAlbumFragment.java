/*
 * Hosts two pages, a photos list and an album list, in a ViewPager2 with swiping turned off, so
 * pages change only through ChangeFragment. The getcount listener comes from the constructor or,
 * if none was given, from the host context in onAttach, and it is handed on to PhotosFragment.
 * onUpdate forwards a refresh to both pages and relies on onCreateView having created them.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.PagerAdapter;
import com.bramerel.gallery.photo.albums.databinding.FragmentPhotoAlbumBinding;
import com.bramerel.gallery.photo.albums.interfaces.getcount;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.viewholder.SectionHeader;

import java.util.ArrayList;

public class PhotoAlbumFragment extends Fragment {

    
    
    private FragmentPhotoAlbumBinding binding;
    
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private getcount getcountlistner;

    PhotosFragment photosFragment;
    AlbumFragment albumFragment;

    public PhotoAlbumFragment(getcount mainActivity) {
        getcountlistner = mainActivity;
    }

    /**
     * When the system recreates the fragment it uses this constructor, and onAttach then supplies
     * the listener.
     */
    public PhotoAlbumFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener passed to the constructor takes priority over the host context.
        if (getcountlistner == null && context instanceof getcount) {
            getcountlistner = (getcount) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the activity's inflater and no parent; the returned root is attached by
        // the fragment manager.
        binding = FragmentPhotoAlbumBinding.inflate(getActivity().getLayoutInflater());

        photosFragment = new PhotosFragment(getcountlistner);
        albumFragment = new AlbumFragment();

        fragments.add(photosFragment);
        fragments.add(albumFragment);

        // Page 0 is the photos page and page 1 the album page, following the order they were
        // added.
        pagerAdapter = new PagerAdapter(getActivity(), fragments);

        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(pagerAdapter);

        return binding.getRoot();
    }

    public void ChangeFragment() {
        // Flips between pages 0 and 1 with no scroll animation.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() == 0 ? 1 : 0, false);

        Log.d("TAG", "ChangeFragment: " + (getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_fragment) instanceof PhotosFragment));
    }

    public void setdata(ArrayList<ImagesData> value, ArrayList<SectionHeader> sectionHeaders) {
        Log.d("TAG", "setdata: >>" + photosFragment);
        if (photosFragment != null && photosFragment.isAdded()) {
            Log.d("TAG", "setdata: >>");
        }
    }

    /**
     * Returns 0 while the photos page is shown and 1 for albums.
     */
    public int getCurrentFragment() {
        return binding.viewPager.getCurrentItem();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public void onUpdate() {
        photosFragment.onUpdate();
        albumFragment.onUpdate();
    }
}
