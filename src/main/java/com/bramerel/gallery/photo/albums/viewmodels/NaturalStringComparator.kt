/*
 * Casts both arguments to String and orders them by plain case-sensitive compareTo, without
 * numeric-aware ordering.
 */
package com.bramerel.gallery.photo.albums.viewmodels

class NaturalStringComparator : Comparator<Any> {
    override fun compare(path1: Any, path2: Any): Int {
        val value1 = path1 as String
        val value2 = path2 as String
        return value1.compareTo(value2)
    }
}
