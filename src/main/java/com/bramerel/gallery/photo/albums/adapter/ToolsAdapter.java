/*
 * Shows each tool name as a tile and sends taps to one optional listener. Binding sets the text
 * and icon and installs a click handler. That handler looks up the holder's position when the tap
 * happens. The listener can be set or replaced at any time after construction.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.databinding.ItemToolsBinding;

import java.util.List;

/**
 * The tiles of ToolsFragment: one per tool name. A tap hands the name and its position to the
 * click listener; the position is the tool's index for ToolsActivity.openFragment.
 */
public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ViewHolder> {

    public interface ClickListener {
        void onClick(String item, int position);
    }

    private final Context context;
    private final List<String> tools;
    /**
     * Null until setClickListener is called; while it is null, taps do nothing.
     */
    private ClickListener clickListener;

    public ToolsAdapter(Context context, List<String> tools) {
        this.context = context;
        this.tools = tools;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemToolsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.txtTitle.setText(tools.get(position));
        // Every tile gets the same grid icon, whatever the tool.
        holder.binding.imgIcon.setImageResource(R.drawable.ic_grid);
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, so a reused or moved holder
            // reports its current row. NO_POSITION, seen while a layout change is pending, is
            // skipped.
            int pos = holder.getAbsoluteAdapterPosition();
            if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                clickListener.onClick(tools.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemToolsBinding binding;

        ViewHolder(ItemToolsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
