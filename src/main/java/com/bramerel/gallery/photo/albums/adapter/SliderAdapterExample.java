/*
 * Supplies an auto image slider with one slide per list item, each showing a drawable resource.
 * The slider reads getCount for the number of slides, inflates a holder per slide and binds the
 * item at each position into it.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bramerel.gallery.photo.albums.databinding.ImageSliderLayoutItemBinding;
import com.bramerel.gallery.photo.albums.util.SliderItem;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

/**
 * The slides of the first-run privacy screen: one picture each.
 */
public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderViewHolder> {

    private final Context context;
    /**
     * Kept by reference, not copied, so the count and images follow the list the caller passed in.
     */
    private final ArrayList<SliderItem> items;

    public SliderAdapterExample(Context context, ArrayList<SliderItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SliderViewHolder(ImageSliderLayoutItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, int position) {
        // getImage() is used as a drawable resource id for the slide's image view.
        viewHolder.binding.ivAutoImageSlider.setImageResource(items.get(position).getImage());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    static class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        /**
         * Kept so that binding reaches the image view without a findViewById on each bind.
         */
        final ImageSliderLayoutItemBinding binding;

        SliderViewHolder(ImageSliderLayoutItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
