/*
 * Casts both arguments to ImageVideoModel and orders them ascending by imageName through
 * compareValues; any other type fails the cast.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

class ImageFallbackNameComparator: Comparator<Any> {
    override fun compare(p1: Any?, p2: Any?): Int {
        return compareValues((p1 as ImageVideoModel).imageName,(p2 as ImageVideoModel).imageName)
    }
}
