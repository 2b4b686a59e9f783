/*
 * Shows photos in the after-call photos row and reports taps and long presses to the listener by
 * path. The adapter remembers which path was last tapped and marks that photo as chosen. A tap
 * changes the remembered path, rebinds every item so the old mark is cleared, and then calls the
 * listener.
 */
package com.bramerel.gallery.photo.albums.AfterCallScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The photos row of the after-call view. A tap picks a photo (marked as chosen) and reports its
 * path; a long press reports it too.
 */
public class photoAdapter extends RecyclerView.Adapter<photoAdapter.ViewHolder> {

    /**
     * The host's callbacks; each receives the path of the touched item, which may be null if the
     * item has none.
     */
    public interface OnItemClickListner {
        void onItemClick(String path);

        void onLongPress(String path);
    }

    private final Context context;
    private final List<Object> items;
    private final OnItemClickListner listener;
    /**
     * Null until the first tap, so no item starts out marked. Keeping the path rather than the
     * position lets the mark follow the photo if the list order changes.
     */
    private String chosenPath;

    public photoAdapter(Context context, List<Object> items, OnItemClickListner listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every entry must be an ImagesData; any other object makes this cast throw.
        ImagesData data = (ImagesData) items.get(position);
        Glide.with(context).load(data.getPath()).placeholder(R.drawable.placeholder).into(holder.image);
        // The video marker shows only for items of type 2.
        holder.video.setVisibility(data.getType() == 2 ? View.VISIBLE : View.GONE);
        // Checking for null first means an item without a path is never marked, even while
        // chosenPath is null too.
        holder.chosen.setVisibility(data.getPath() != null && data.getPath().equals(chosenPath) ? View.VISIBLE : View.GONE);
        // The lambda captures this bind's data; when the holder is rebound for another item, this
        // listener is replaced.
        holder.itemView.setOnClickListener(v -> {
            chosenPath = data.getPath();
            // Rebinds every item so that the one marked before loses its mark. chosenPath is set
            // first so that the rebind already sees the new choice.
            notifyDataSetChanged();
            listener.onItemClick(chosenPath);
        });
        holder.itemView.setOnLongClickListener(v -> {
            listener.onLongPress(data.getPath());
            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image, video, chosen;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_folder);
            video = view.findViewById(R.id.img_video);
            chosen = view.findViewById(R.id.img_select);
        }
    }
}
