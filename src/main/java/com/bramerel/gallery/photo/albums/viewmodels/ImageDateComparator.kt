/*
 * Sorts media items by imageDate converted to Long, oldest first; a non-numeric date makes toLong
 * throw.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

class ImageDateComparator : Comparator<ImageVideoModel> {
    override fun compare(imgdetail1: ImageVideoModel, imgdetail2: ImageVideoModel): Int {
        return compareValues(imgdetail1.imageDate.toLong(), imgdetail2.imageDate.toLong())
    }
}
