package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

class ImageNameComparator: Comparator<Any> {
    override fun compare(p1: Any?, p2: Any?): Int {
        // Orders by imageName ascending. If a name is null, compareValues puts it first.
        return compareValues((p1 as ImageVideoModel).imageName,(p2 as ImageVideoModel).imageName)
    }
}
