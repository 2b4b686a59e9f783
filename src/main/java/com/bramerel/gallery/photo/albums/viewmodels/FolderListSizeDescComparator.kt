/*
 * Sorts items largest first by swapping the arguments and comparing imageSize converted with
 * toLong; for example, sizes 2048 and 512 put 2048 first.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/** Comparator for descending sort */
class FolderListSizeDescComparator<T> :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (b as ImageVideoModel).imageSize.toLong(),
            (a as ImageVideoModel).imageSize.toLong()
        )
    }
}
