/*
 * Sorts media largest first: imageSize values are compared as Long numbers with the arguments
 * swapped, so 2048 comes before 512.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import kotlin.comparisons.compareValues

class SortFoldersDataSizeDescComparator : Comparator<ImageVideoModel> {
    override fun compare(o1: ImageVideoModel, o2: ImageVideoModel): Int {
        return compareValues(o2.imageSize.toLong(), o1.imageSize.toLong())
    }
}
