/*
 * Sorts media newest first: imageDate values are compared as Long numbers with the arguments
 * swapped, so 1000 comes before 900.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import kotlin.comparisons.compareValues

class SortFoldersDataDateDescComparator : Comparator<ImageVideoModel>  {
    override fun compare(o1: ImageVideoModel, o2: ImageVideoModel): Int {
        return compareValues(o2.imageDate.toLong(), o1.imageDate.toLong())
    }
}
