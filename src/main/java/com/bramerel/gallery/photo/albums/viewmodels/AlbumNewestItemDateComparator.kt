/*
 * Orders album keys by the date of each album's newest item, re-reading and re-sorting both albums
 * from the view model's allAlbumsList on every comparison.
 */
package com.bramerel.gallery.photo.albums.viewmodels

class AlbumNewestItemDateComparator internal constructor(
    val viewModel: NewHomePageViewModel
) : Comparator<String> {
    override fun compare(lhs: String, rhs: String): Int {
        val list1 = viewModel.allAlbumsList.value?.get(lhs)
            ?.sortedByDescending { it.imageDate.toLong() }
        val list2 = viewModel.allAlbumsList.value?.get(rhs)
            ?.sortedByDescending { it.imageDate.toLong() }

        // Missing or empty albums come first; two such albums compare as equal.
        return if ((list1?.size ?: 0) > 0 && (list2?.size ?: 0) > 0) {
            // Both albums have items: compares their newest imageDate values with compareTo,
            // returning -1 if that chain yields null.
            list2?.get(0)?.let { list1?.get(0)?.imageDate?.compareTo(it.imageDate) } ?: -1
        } else if ((list1?.size ?: 0) > 0) 1 else if ((list2?.size ?: 0) > 0) -1 else 0
    }
}
