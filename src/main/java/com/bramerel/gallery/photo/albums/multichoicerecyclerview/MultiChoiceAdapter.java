package com.bramerel.gallery.photo.albums.multichoicerecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * A list whose items can be chosen: in single-click mode a tap chooses or un-chooses an item,
 * otherwise a long press starts choosing and taps then toggle. Subclasses call super in
 * onBindViewHolder and draw the chosen state in setActive.
 */
public abstract class MultiChoiceAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final TreeSet<Integer> selected = new TreeSet<>();
    private boolean singleClickMode;
    private MultiChoiceToolbar toolbar;

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        setActive(holder.itemView, selected.contains(position));
        holder.itemView.setOnClickListener(v -> {
            if (singleClickMode || !selected.isEmpty()) toggle(holder);
        });
        holder.itemView.setOnLongClickListener(v -> {
            toggle(holder);
            return true;
        });
    }

    private void toggle(VH holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (!selected.remove(position)) selected.add(position);
        setActive(holder.itemView, selected.contains(position));
        if (toolbar != null) toolbar.update(selected.size());
    }

    /** Draws an item as chosen or not. */
    public void setActive(View view, boolean state) {
    }

    public void setSingleClickMode(boolean singleClickMode) {
        this.singleClickMode = singleClickMode;
    }

    public void setMultiChoiceToolbar(MultiChoiceToolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** The positions of the chosen items, in order. */
    public List<Integer> getSelectedItemList() {
        return new ArrayList<>(selected);
    }
}
