/*
 * Orders ImageVideoModel items descending by imageName by passing the second argument to
 * compareValues first.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

class ImageFallbackNameDescendingComparator: Comparator<Any> {
    override fun compare(p1: Any?, p2: Any?): Int {
        return compareValues((p2 as ImageVideoModel).imageName,(p1 as ImageVideoModel).imageName)
    }
}
