/*
 * Shows a three-tab home screen whose tab rows switch between a photos container, an albums
 * container and a more container, each filled through the child fragment manager. The binding is
 * inflated in onCreateView, and initView runs once the activity exists; it seeds the album and
 * more containers and wires the three tab clicks. Each click first resets every tab to black with
 * settint, then tints the chosen tab, shows its container and hides the other two. The photos and
 * album tabs also refresh a static adapter and put a new fragment instance into their container on
 * every click.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.databinding.FragmentHomeBinding;
import com.bramerel.gallery.photo.albums.interfaces.OnFilterAndSortClickListener;

public class HomeFragment extends Fragment {
    /**
     * Set in onCreateView and read by initView, settint and the click listeners, so none of them
     * may run before the view is created.
     */
    FragmentHomeBinding binding;
    OnFilterAndSortClickListener onFilterAndSortClick;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;

        // Inflated with attachToRoot false because the fragment framework adds the returned root
        // to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        v = binding.getRoot();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already set when initView uses it.
        initView();
    }

    public void initView() {

        // The album container keeps whatever visibility the layout gives it; photos and more stay
        // hidden until their tab is tapped.
        binding.fragmentMore.setVisibility(View.GONE);
        binding.fragmentPhoto.setVisibility(View.GONE);

        // Two separate transactions fill the album and more containers up front, while the photos
        // container is filled only when its tab is tapped.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_album, new AlbumFragment());
        transaction.commit();

        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_more, new MoreFragment());
        transaction.commit();

        binding.layoutPhotos.setOnClickListener(view -> {
            // Every tab is reset to black before this one is tinted, so only the chosen tab ends
            // up highlighted.
            settint();
            binding.imgPhoto.getDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.fab_back), PorterDuff.Mode.SRC_IN);
            binding.txtPhoto.setTextColor(ContextCompat.getColor(getContext(), R.color.fab_back));
            binding.fragmentPhoto.setVisibility(View.VISIBLE);
            binding.fragmentAlbum.setVisibility(View.GONE);
            binding.fragmentMore.setVisibility(View.GONE);

            PhotosFragment photosFragment = new PhotosFragment(null);
            photosFragment.onItemClick(0);

            // The adapter is static on PhotosFragment and stays null until that fragment has
            // created one, so the refresh is skipped before then.
            if (PhotosFragment.photosAdapter != null) {
                PhotosFragment.photosAdapter.notifyDataSetChanged();
            }

            // Each tap installs a fresh PhotosFragment, replacing any earlier one in the
            // container.
            FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
            transaction1.replace(R.id.fragment_photo, new PhotosFragment(null));
            transaction1.commit();
        });

        binding.layoutAlbum.setOnClickListener(view -> {
            settint();
            binding.imgAlbum.getDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.fab_back), PorterDuff.Mode.SRC_IN);
            binding.txtAlbum.setTextColor(ContextCompat.getColor(getContext(), R.color.fab_back));
            binding.fragmentPhoto.setVisibility(View.GONE);
            binding.fragmentAlbum.setVisibility(View.VISIBLE);
            binding.fragmentMore.setVisibility(View.GONE);
            // Uses the same null guard as the photos tab, here on the static album adapter.
            if (AlbumFragment.folderAdapter != null) {
                AlbumFragment.folderAdapter.notifyDataSetChanged();
            }
            // Replaces the AlbumFragment added in initView with a new instance on each tap.
            FragmentTransaction transaction12 = getChildFragmentManager().beginTransaction();
            transaction12.replace(R.id.fragment_album, new AlbumFragment());
            transaction12.commit();
        });
        // The more tab only switches visibility and keeps the MoreFragment added in initView.
        binding.layoutMore.setOnClickListener(view -> {
            settint();
            binding.imgMore.getDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.fab_back), PorterDuff.Mode.SRC_IN);
            binding.txtMore.setTextColor(ContextCompat.getColor(getContext(), R.color.fab_back));
            binding.fragmentPhoto.setVisibility(View.GONE);
            binding.fragmentAlbum.setVisibility(View.GONE);
            binding.fragmentMore.setVisibility(View.VISIBLE);


        });
    }

    /**
     * Paints all three tab icons and labels black; the click listeners call this first and then
     * apply the highlight colour to a single tab.
     */
    private void settint(){
        binding.imgAlbum.setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        binding.txtAlbum.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        binding.imgPhoto.setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        binding.txtPhoto.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        binding.imgMore.setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        binding.txtMore.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }


}
