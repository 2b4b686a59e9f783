package com.bramerel.gallery.photo.albums.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.databinding.ItemParticularMomentDataBinding;
import com.bramerel.gallery.photo.albums.util.ImagesData;

import java.util.ArrayList;

/**
 * The cells of a moment's grid in ParticularMomentDataActivity: each photo or video of the
 * moment, a video (type 2) marked with the play icon. The grid wraps this list adapter.
 */
public class ParticularMomentDataAdapter extends ArrayAdapter<ImagesData> {

    public ParticularMomentDataAdapter(Context context, ArrayList<ImagesData> items) {
        super(context, 0, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ItemParticularMomentDataBinding binding = convertView == null
                ? ItemParticularMomentDataBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : ItemParticularMomentDataBinding.bind(convertView);
        ImagesData item = getItem(position);
        Glide.with(getContext()).load(item.getPath()).centerCrop()
                .placeholder(R.drawable.placeholder).into(binding.imagMomnt);
        binding.imagVideo.setVisibility(item.getType() == 2 ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
