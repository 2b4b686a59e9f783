/*
 * Sorts media largest first by comparing imageSize as Long numbers with the arguments swapped, so
 * 2048 precedes 512.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import kotlin.comparisons.compareValues

class SortData1SizeDescComparator: Comparator<ImageVideoModel>  {
    override fun compare(o1: ImageVideoModel, o2: ImageVideoModel): Int {

        return compareValues(o2.imageSize.toLong(), o1.imageSize.toLong())
    }
}
