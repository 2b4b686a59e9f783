/*
 * Orders items by imageName ascending with case-sensitive String comparison, so uppercase names
 * come before lowercase ones; a null name sorts first.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import kotlin.comparisons.compareValues

class SortFoldersDataFallbackNameAscComparator : Comparator<ImageVideoModel> {
    override fun compare(o1: ImageVideoModel, o2: ImageVideoModel): Int {
        return compareValues(o1.imageName, o2.imageName)
    }
}
