/*
 * Sorts media oldest first by comparing imageDate as Long numbers, so 900 precedes 1000 rather
 * than following it as text.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import kotlin.comparisons.compareValues

class SortFoldersDataDateAscComparator : Comparator<ImageVideoModel> {
    override fun compare(o1: ImageVideoModel, o2: ImageVideoModel): Int {
    return compareValues(o1.imageDate.toLong(), o2.imageDate.toLong())
    }
}
