package com.example.storymaker.view.glViews

import android.app.Activity
import com.example.storymaker.model.FilterItem
import com.example.storymaker.model.TransferItem
import com.hw.photomovie.render.GLTextureView

/**
 * The screen that hosts a story player: its GL view and activity, and the filter and transition
 * lists it can show.
 */
interface IDemoView {
    fun getGLView(): GLTextureView?
    fun getActivity(): Activity?
    fun setFilters(filters: MutableList<FilterItem>?)
    fun setTransfers(transfers: MutableList<TransferItem>?)
}
