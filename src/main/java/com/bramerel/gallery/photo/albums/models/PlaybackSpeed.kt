/*
 * Immutable speed option with a display label and an auto flag defaulting to false.
 */
package com.bramerel.gallery.photo.albums.models

data class PlaybackSpeed(
    val speed: Float,
    val label: String,
    val isAuto: Boolean = false
)
