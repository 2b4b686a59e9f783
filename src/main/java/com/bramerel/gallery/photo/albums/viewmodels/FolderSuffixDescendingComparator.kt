/*
 * Sorts path strings descending by the text after the last slash, because the two arguments are
 * swapped before comparing.
 */
package com.bramerel.gallery.photo.albums.viewmodels

class FolderSuffixDescendingComparator : Comparator<Any> {
    override fun compare(path1: Any, path2: Any): Int {
        val name1 = (path2 as String).substringAfterLast("/")
        val name2 = (path1 as String).substringAfterLast("/")
        return name1.compareTo(name2)
    }
}
