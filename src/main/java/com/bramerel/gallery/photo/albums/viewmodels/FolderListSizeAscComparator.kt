/*
 * Sorts items smallest first by imageSize converted with toLong, so sizes compare as numbers;
 * elements must be ImageVideoModel, or the cast throws.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/** Comparator for ascending sort */
class FolderListSizeAscComparator<T> :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (a as ImageVideoModel).imageSize.toLong(),
            (b as ImageVideoModel).imageSize.toLong()
        )
    }
}
