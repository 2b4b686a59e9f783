/*
 * Event wrapping a single ImagesData entry for a hidden-photo deletion.
 */
package com.bramerel.gallery.photo.albums.models

public data class DeleteHiddenPhotoEvent(var imagesData: ImagesData)
