package com.bramerel.gallery.photo.albums.models

/**
 * A map marker: the place's coordinates and the path of the photo shown on it. A data class, as
 * it keys the marker map.
 */
data class LocationMedia(val latitude: Double, val longitude: Double, val path: String?)
