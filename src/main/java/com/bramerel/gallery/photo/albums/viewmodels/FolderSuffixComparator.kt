/*
 * Sorts path strings ascending by the case-sensitive text after the last slash; a path without a
 * slash compares whole.
 */
package com.bramerel.gallery.photo.albums.viewmodels

class FolderSuffixComparator : Comparator<Any> {
    override fun compare(path1: Any, path2: Any): Int {
        val name1 = (path1 as String).substringAfterLast("/")
        val name2 = (path2 as String).substringAfterLast("/")
        return name1.compareTo(name2)
    }
}
