package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

class ImageSizeComparator:Comparator<Any> {
    override fun compare(p1: Any?, p2: Any?): Int {
        // Converting to Long orders sizes numerically, so 900 comes before 1000. A null argument
        // throws.
        return compareValues((p1 as ImageVideoModel).imageSize.toLong(),((p2 as ImageVideoModel).imageSize.toLong()))
    }

}
