/*
 * Sorts items descending by imageName by swapping the compareValues arguments, matching
 * FolderListNameDescComparator; elements that are not ImageVideoModel throw on cast.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/** Comparator for descending sort */
class FolderListFallbackNameDescComparator<T> :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as ImageVideoModel).imageName, (a as ImageVideoModel).imageName)
    }
}
