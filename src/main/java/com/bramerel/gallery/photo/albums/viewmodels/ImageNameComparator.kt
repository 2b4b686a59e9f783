/*
 * Sorts media items by imageName in natural String order, which is case-sensitive, so "Zoo" sorts
 * before "apple".
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

class ImageNameComparator : Comparator<ImageVideoModel> {
    override fun compare(imgdetail1: ImageVideoModel, imgdetail2: ImageVideoModel): Int {
        return compareValues(imgdetail1.imageName, imgdetail2.imageName)
    }
}
