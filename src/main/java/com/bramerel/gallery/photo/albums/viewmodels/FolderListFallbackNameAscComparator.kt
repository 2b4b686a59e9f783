/*
 * Sorts items ascending by imageName via compareValues, giving the same order as
 * FolderListNameAscComparator; elements that are not ImageVideoModel throw on cast.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/** Comparator for ascending sort */
class FolderListFallbackNameAscComparator<T> :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as ImageVideoModel).imageName, (b as ImageVideoModel).imageName)
    }
}
