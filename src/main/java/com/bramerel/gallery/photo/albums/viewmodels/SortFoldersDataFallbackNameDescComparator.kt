/*
 * Orders items by imageName in reverse natural order by swapping the arguments to compareValues,
 * so "b.jpg" precedes "a.jpg"; nulls last.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import kotlin.comparisons.compareValues

class SortFoldersDataFallbackNameDescComparator: Comparator<ImageVideoModel> {
    override fun compare(o1: ImageVideoModel, o2: ImageVideoModel): Int {
        return compareValues(o2.imageName, o1.imageName)
    }
}
