/*
 * Sorts items oldest first by imageDate converted with toLong; elements must be ImageVideoModel,
 * or the cast throws.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/** Comparator for ascending sort */
class FolderListDateAscComparator<T> :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (a as ImageVideoModel).imageDate.toLong(),
            (b as ImageVideoModel).imageDate.toLong()
        )
    }
}
