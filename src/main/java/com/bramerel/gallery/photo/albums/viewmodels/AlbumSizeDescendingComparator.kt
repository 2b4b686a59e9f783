/*
 * Sorts album keys by descending item count. The parameter names are swapped, so the second key's
 * size is compared to the first's, and keys missing from allAlbumsList sort last.
 */
package com.bramerel.gallery.photo.albums.viewmodels

@Suppress("UNCHECKED_CAST")
class AlbumSizeDescendingComparator(private val viewModel: NewHomePageViewModel) : Comparator<Any> {
    override fun compare(path2: Any, path1: Any): Int {
        val mediaItems1 = viewModel.allAlbumsList.value?.get(path1 as String)
        val mediaItems2 = viewModel.allAlbumsList.value?.get(path2 as String)
        val size1 = mediaItems1?.size
        val size2 = mediaItems2?.size
        return compareValues(size1, size2)
    }
}
