/*
 * Immutable pair of aspect parts for width and height, both defaulting to zero.
 */
package com.bramerel.gallery.photo.albums.util

data class AspectRatio(val aspectX: Float = 0f,val aspectY: Float = 0f)
