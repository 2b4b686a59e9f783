/*
 * Binds a list of photo filters to a RecyclerView of preview rows. Each row shows the drawable at
 * the same position in a fixed array of previews, with the filter's name below it. A tap on the
 * thumbnail hands that row's Filter to the OnEffectClick callback. The adapter keeps the caller's
 * filter list without copying it, so that list's size sets the row count. The class also holds a
 * helper that decodes an image file in two passes, shrinking it by a power of two.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.databinding.ItemEffectBinding;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.ViewHolder> {
    /**
     * Previews are matched to filters by list position, so every bound position must be below this
     * array's sixteen entries.
     */
    int[] effectImg = {R.drawable.struck, R.drawable.clarendon, R.drawable.oldman, R.drawable.mars, R.drawable.rise, R.drawable.april, R.drawable.amazon, R.drawable.starlit, R.drawable.whisper, R.drawable.lime, R.drawable.haan,
            R.drawable.bluemess, R.drawable.adele, R.drawable.cruz, R.drawable.metropolis, R.drawable.audrey};
    Activity context;
    List<Filter> selectedMask;
    OnEffectClick onMaskClickListener;

    public EffectAdapter(Activity context, List<Filter> maskList, String imgPath, OnEffectClick onMaskClickListener) {
        this.context = context;
        this.selectedMask = maskList;
        this.onMaskClickListener = onMaskClickListener;
    }

    @Override
    public EffectAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemEffectBinding itemEffectBinding = ItemEffectBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        return new ViewHolder(itemEffectBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same adapter position indexes both the filter list and the preview array.
        Filter filter = this.selectedMask.get(holder.getAdapterPosition());
        holder.itemEffectBinding.effectThumb.setImageDrawable(ContextCompat.getDrawable(context, this.effectImg[holder.getAdapterPosition()]));

        holder.itemEffectBinding.effectName.setText(filter.getName());
        // The lambda captures this row's filter, so a tap reports the filter bound last; rebinding
        // a recycled holder replaces the listener.
        holder.itemEffectBinding.effectThumb.setOnClickListener(view -> {
            onMaskClickListener.onEffectClick(filter);
        });
    }

    @Override
    public int getItemCount() {
        return this.selectedMask.size();
    }

    /**
     * The first pass reads only the bounds, and the second decodes at the chosen sample size. Each
     * pass opens its own stream because the first one is used up. FileNotFoundException escapes if
     * the file cannot be opened.
     */
    public Bitmap decodeSampledBitmap(File file, int reqWidth, int reqHeight) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileInputStream boundsStream = new FileInputStream(file);
        try {
            BitmapFactory.decodeStream(boundsStream, null, options);
        } finally {
            // Closed in finally so the stream is released even when decoding throws.
            closeQuietly(boundsStream);
        }
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        FileInputStream decodeStream = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(decodeStream, null, options);
        } finally {
            closeQuietly(decodeStream);
        }
    }

    /**
     * Close failures are swallowed so they never hide the decoded bitmap or an exception already
     * thrown.
     */
    private static void closeQuietly(FileInputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    // Largest power-of-two sample size that keeps both halved dimensions at or above the requested size.
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Example: outWidth 4000 and outHeight 3000 with a request of 1000 by 750 give halves of
        // 2000 and 1500. The loop goes 1→2 (1500≥750, 2000≥1000), then 2→4 (750≥750, 1000≥1000),
        // then stops at 4 (375<750). The result is 4, giving a 1000 by 750 bitmap.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public interface OnEffectClick {
        void onEffectClick(Filter mask);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemEffectBinding itemEffectBinding;

        public ViewHolder(ItemEffectBinding itemEffectBinding) {
            super(itemEffectBinding.getRoot());
            this.itemEffectBinding = itemEffectBinding;
        }
    }
}
