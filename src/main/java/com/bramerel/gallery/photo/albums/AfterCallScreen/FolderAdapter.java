/*
 * Shows each album in the after-call albums row as a tile with its name, its item count and its
 * first item's picture. The caller's list of albums is used directly, one tile per entry in list
 * order. Each tile reuses the shared folder item layout with its video marker hidden.
 */
package com.bramerel.gallery.photo.albums.AfterCallScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.util.BucketData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The albums row of the after-call view: each album's first picture, name and item count. */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is held by reference, not copied. A null list gives zero items, so
     * onBindViewHolder never runs for it.
     */
    private final ArrayList<BucketData> buckets;

    public FolderAdapter(Context context, ArrayList<BucketData> buckets) {
        this.context = context;
        this.buckets = buckets;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The third argument is false because RecyclerView attaches the inflated view to the
        // parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BucketData bucket = buckets.get(position);
        holder.name.setText(bucket.getBucketName());
        // String.valueOf turns the size into text, so an album of 12 items shows "12"; setText
        // with a bare int would look for a string resource with that id instead.
        holder.count.setText(String.valueOf(bucket.getImagesData().size()));
        // Skips the picture for an empty album, since get(0) on an empty list would throw.
        if (!bucket.getImagesData().isEmpty()) {
            Glide.with(context).load(bucket.getImagesData().get(0).getPath()).placeholder(R.drawable.placeholder).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return buckets == null ? 0 : buckets.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name, count;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_folder);
            name = view.findViewById(R.id.txt_folder_name);
            count = view.findViewById(R.id.txt_no_images);
            // The folder layout has a video marker that this row never shows, so it is hidden once
            // for each new holder.
            view.findViewById(R.id.img_video).setVisibility(View.GONE);
        }
    }
}
