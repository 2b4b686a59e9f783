package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

class ImageDateComparator : Comparator<Any>{
    override fun compare(p1: Any?, p2: Any?): Int {
        // Dates are compared as Long, oldest first. A null or non-ImageVideoModel argument throws.
        return compareValues((p1 as ImageVideoModel).imageDate.toLong(),(p2 as ImageVideoModel).imageDate.toLong())
    }
}
