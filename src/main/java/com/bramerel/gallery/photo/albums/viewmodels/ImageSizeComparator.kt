/*
 * Sorts media items by imageSize as a Long, so "900" sorts before "1000"; a non-numeric size makes
 * toLong throw.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

class ImageSizeComparator : Comparator<ImageVideoModel> {
    override fun compare(imgdetail1: ImageVideoModel, imgdetail2: ImageVideoModel): Int {
        return compareValues(imgdetail1.imageSize.toLong(), imgdetail2.imageSize.toLong())
    }
}
