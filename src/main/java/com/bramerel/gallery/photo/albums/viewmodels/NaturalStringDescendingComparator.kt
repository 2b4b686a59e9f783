/*
 * Orders strings in descending case-sensitive compareTo order by swapping the two arguments before
 * comparing.
 */
package com.bramerel.gallery.photo.albums.viewmodels

class NaturalStringDescendingComparator : Comparator<Any> {
    override fun compare(path1: Any, path2: Any): Int {
        val value1 = path2 as String
        val value2 = path1 as String
        return value1.compareTo(value2)
    }
}
