package com.bramerel.gallery.photo.albums.Components

import androidx.compose.runtime.Composable

@Composable
fun VideoPlayer12(sourceUrl: String) {
}
