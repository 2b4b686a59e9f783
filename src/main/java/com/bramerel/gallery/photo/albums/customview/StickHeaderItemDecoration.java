package com.bramerel.gallery.photo.albums.customview;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the section at the top of the list over the items, and pushes it up when the
 * next section's header reaches it. The adapter says which rows are headers and binds the header.
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderInterface listener;
    private View header;
    private int headerLayout;

    public StickHeaderItemDecoration(@NonNull StickyHeaderInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) return;
        int topPosition = parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) return;

        int headerPosition = listener.getHeaderPositionForItem(topPosition);
        View current = headerFor(parent, headerPosition);
        View next = childInContact(parent, current.getBottom());
        int offset = 0;
        if (next != null && listener.isHeader(parent.getChildAdapterPosition(next))) {
            offset = next.getTop() - current.getHeight();
        }
        c.save();
        c.translate(0, offset);
        current.draw(c);
        c.restore();
    }

    private View headerFor(RecyclerView parent, int headerPosition) {
        int layout = listener.getHeaderLayout(headerPosition);
        if (header == null || layout != headerLayout) {
            header = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        listener.bindHeaderData(header, headerPosition);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = header.getLayoutParams();
        header.measure(
                ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), params.width),
                ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), params.height));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    /** The child that spans the given y, the bottom of the drawn header. */
    private View childInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    /** Implemented by the adapters whose sections have headers. */
    public interface StickyHeaderInterface {
        /** The adapter position of the header of the section that holds itemPosition. */
        int getHeaderPositionForItem(int itemPosition);

        /** The layout to inflate for the header at headerPosition. */
        int getHeaderLayout(int headerPosition);

        /** Fills the header view with the data of the header at headerPosition. */
        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);
    }
}
