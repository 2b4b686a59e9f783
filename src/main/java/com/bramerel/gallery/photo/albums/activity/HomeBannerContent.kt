package com.bramerel.gallery.photo.albums.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.bramerel.gallery.photo.albums.Components.HomeAdaptiveBanner

internal class HomeBannerContent(
    private val isAdVisible: State<Boolean>
) {

    @Composable
    internal fun Content() {

        // Reading the State value here recomposes the banner whenever ad visibility changes.
        HomeAdaptiveBanner(isAdVisible.value)
    }
}
