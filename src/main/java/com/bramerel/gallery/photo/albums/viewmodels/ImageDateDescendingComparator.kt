/*
 * Casts both arguments to ImageVideoModel and orders them by imageDate converted to Long, largest
 * first; any other type fails the cast.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

class ImageDateDescendingComparator : Comparator<Any>{
    override fun compare(p1: Any?, p2: Any?): Int {
        return compareValues((p2 as ImageVideoModel).imageDate.toLong(),(p1 as ImageVideoModel).imageDate.toLong())
    }
}
