/*
 * Sorts items newest first by imageDate converted with toLong, comparing b before a; its code is
 * identical to LhsAlbumItemsNewestFirstComparator.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/** Comparator for descending sort */
class RhsAlbumItemsNewestFirstComparator<T> :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (b as ImageVideoModel).imageDate.toLong(),
            (a as ImageVideoModel).imageDate.toLong()
        )
    }
}
