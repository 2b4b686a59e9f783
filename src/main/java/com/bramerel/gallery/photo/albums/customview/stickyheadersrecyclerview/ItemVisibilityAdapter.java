/*
 * Declares a single check: whether the item at an adapter position is visible.
 */
package com.bramerel.gallery.photo.albums.customview.stickyheadersrecyclerview;

public interface ItemVisibilityAdapter {
    boolean isPositionVisible(final int position);
}
