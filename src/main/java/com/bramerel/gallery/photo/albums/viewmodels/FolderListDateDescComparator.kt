/*
 * Sorts items newest first by swapping the arguments and comparing imageDate converted with
 * toLong; elements must be ImageVideoModel, or the cast throws.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/** Comparator for descending sort */
class FolderListDateDescComparator<T> :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (b as ImageVideoModel).imageDate.toLong(),
            (a as ImageVideoModel).imageDate.toLong()
        )
    }
}
