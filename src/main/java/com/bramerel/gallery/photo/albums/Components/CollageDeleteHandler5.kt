package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import com.bramerel.gallery.photo.albums.viewmodels.CollagePhotosViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Adapts deleteCollage to a (String) -> Unit callback; each call forwards the string unchanged
 * with the four captured values.
 */
private class CollageDeleteHandler5(
	private val context: Context,
	private val viewModel: CollagePhotosViewModel,
	private val coroutineScope: CoroutineScope,
	private val listState: LazyGridState
) : Function1<String, Unit> {
	override fun invoke(it: String) {
		deleteCollage(this.context, this.viewModel, this.coroutineScope, this.listState, it)
	}
}
