package com.bramerel.gallery.photo.albums.activity

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.bramerel.gallery.photo.albums.Components.FullScreenImageView
import com.bramerel.gallery.photo.albums.models.ImageVideoModel

internal class HomeFullScreenContent(
    private val currentItem: State<ImageVideoModel?>,
    private val displayedItems: State<List<ImageVideoModel>>,
    private val editIntentActivityLauncher: ActivityResultLauncher<Intent>,
    private val activity: HomePageActivity
) {

    @Composable
    internal fun Content() {

        // Nothing is drawn while no item is selected.
        currentItem.value?.let { item ->
            // View type 1 entries are skipped in the full screen pager
            val newList = displayedItems.value.filterNot { it.viewType==1 }
            FullScreenImageView(true, editIntentActivityLauncher, activity.viewModel,
                newList, item ,
                {
                    // Back from full screen only sets the view model's back flag.
                    activity.viewModel.setFullImageBackAction(true)
                })
        }
    }
}
