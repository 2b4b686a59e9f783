package com.bramerel.gallery.photo.albums.customview;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to select in a RecyclerView. After a long-press the host calls
 * {@link #setStartSelectPosition(int)} with the pressed item, which it has already selected; while
 * the finger moves, the listener reports each range that enters the selection (isSelected true) or
 * leaves it (false), so the adapter can apply just that change. Near the top or bottom edge the list
 * scrolls. Lifting the finger ends the drag.
 */
public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {
    public interface OnDragSelectListener {
        void onSelectChange(int newSelectionStartIndex, int newSelectionEndIndex, boolean isSelected);
    }

    private OnDragSelectListener selectListener;
    private boolean active;
    private int start = RecyclerView.NO_POSITION;
    private int end = RecyclerView.NO_POSITION;
    private int lastStart = RecyclerView.NO_POSITION;
    private int lastEnd = RecyclerView.NO_POSITION;

    public void setSelectListener(OnDragSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setStartSelectPosition(int position) {
        active = true;
        start = end = lastStart = lastEnd = position;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!active || rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) {
            return false;
        }
        onTouchEvent(rv, e);
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!active) return;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int edge = rv.getHeight() / 10;
                if (e.getY() < edge) {
                    rv.scrollBy(0, -edge / 2);
                } else if (e.getY() > rv.getHeight() - edge) {
                    rv.scrollBy(0, edge / 2);
                }
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position != end) {
                    end = position;
                    reportChange();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                active = false;
                start = end = lastStart = lastEnd = RecyclerView.NO_POSITION;
                break;
            default:
                break;
        }
    }

    /** Reports the difference between the range [start, end] and the one reported before. */
    private void reportChange() {
        int newStart = Math.min(start, end);
        int newEnd = Math.max(start, end);
        if (selectListener != null) {
            if (newStart > lastStart) {
                selectListener.onSelectChange(lastStart, newStart - 1, false);
            } else if (newStart < lastStart) {
                selectListener.onSelectChange(newStart, lastStart - 1, true);
            }
            if (newEnd > lastEnd) {
                selectListener.onSelectChange(lastEnd + 1, newEnd, true);
            } else if (newEnd < lastEnd) {
                selectListener.onSelectChange(newEnd + 1, lastEnd, false);
            }
        }
        lastStart = newStart;
        lastEnd = newEnd;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
