/*
 * Sorts media smallest first by comparing imageSize as Long numbers, so 512 precedes 2048 instead
 * of following it as text.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import kotlin.comparisons.compareValues

class SortFoldersDataSizeAscComparator: Comparator<ImageVideoModel>  {
    override fun compare(o1: ImageVideoModel, o2: ImageVideoModel): Int {
    return compareValues(o1.imageSize.toLong(), o2.imageSize.toLong())
    }
}
