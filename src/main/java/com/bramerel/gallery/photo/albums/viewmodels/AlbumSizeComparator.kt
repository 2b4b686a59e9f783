/*
 * Sorts album keys by ascending item count taken from allAlbumsList. A key with no entry gives a
 * null size, which compareValues places before any count.
 */
package com.bramerel.gallery.photo.albums.viewmodels

@Suppress("UNCHECKED_CAST")
class AlbumSizeComparator(private val viewModel: NewHomePageViewModel) : Comparator<Any> {
    override fun compare(path1: Any, path2: Any): Int {
        val mediaItems1 = viewModel.allAlbumsList.value?.get(path1 as String)
        val mediaItems2 = viewModel.allAlbumsList.value?.get(path2 as String)
        val size1 = mediaItems1?.size
        val size2 = mediaItems2?.size
        return compareValues(size1, size2)
    }
}
