/*
 * Wires each tile of fragment_more to a screen: five tiles open their activity through open with a
 * bare Intent, and the private tile starts MainActivity22 with the extra clickType set to 2. The
 * binding stays local because, once the listeners are set, only its root is needed.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bramerel.gallery.photo.albums.activity.FavouriteActivity;
import com.bramerel.gallery.photo.albums.activity.ImageCollageActivity;
import com.bramerel.gallery.photo.albums.activity.LocationDataActivity;
import com.bramerel.gallery.photo.albums.activity.MainActivity22;
import com.bramerel.gallery.photo.albums.activity.MomentDataActivity;
import com.bramerel.gallery.photo.albums.activity.VideoDataActivity;
import com.bramerel.gallery.photo.albums.databinding.FragmentMoreBinding;

/**
 * The "more" tab of the older home: one tile per tool, each opening that tool's screen. The vault
 * goes through MainActivity22, which keeps the purchase gate.
 */
public class MoreFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMoreBinding binding = FragmentMoreBinding.inflate(inflater, container, false);
        binding.layoutVideo.setOnClickListener(v -> open(VideoDataActivity.class));
        binding.layoutCollage.setOnClickListener(v -> open(ImageCollageActivity.class));
        binding.layoutFav.setOnClickListener(v -> open(FavouriteActivity.class));
        binding.layoutLocation.setOnClickListener(v -> open(LocationDataActivity.class));
        binding.layoutMoment.setOnClickListener(v -> open(MomentDataActivity.class));
        // This tile alone carries an extra, clickType 2, which is why it does not go through open.
        binding.layoutPrivate.setOnClickListener(v ->
                startActivity(new Intent(getContext(), MainActivity22.class).putExtra("clickType", 2)));
        return binding.getRoot();
    }

    /**
     * Starts screen from this fragment's context with no extras or flags; callers pass the
     * activity class itself.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(getContext(), screen));
    }
}
