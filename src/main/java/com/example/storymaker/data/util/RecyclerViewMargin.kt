package com.example.storymaker.data.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a margin of the given number of dp on every side of each item.
 */
class RecyclerViewMargin(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val px = (margin * view.resources.displayMetrics.density).toInt()
        outRect.set(px, px, px, px)
    }
}
