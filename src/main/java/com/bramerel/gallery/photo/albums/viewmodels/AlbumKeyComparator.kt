/*
 * Looks up each key's item list in the view model's allAlbumsList value, sorts a copy newest
 * first, and compares the two leading items, so albums with newer content come first.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/**
 * Orders album keys by the date of each album's newest item; empty albums sort after the rest.
 */
@Suppress("UNCHECKED_CAST")
class AlbumKeyComparator(private val viewModel: NewHomePageViewModel) : Comparator<String> {
    override fun compare(rhs: String, lhs: String): Int {


        val currentLHSValue=viewModel.allAlbumsList.value?.get(lhs)?.sortedByDescending {
            it.imageDate.toLong()
        } ?: arrayListOf<ImageVideoModel>()

        val currentRHSValue=viewModel.allAlbumsList.value?.get(rhs)?.sortedByDescending {
            it.imageDate.toLong()
        } ?: arrayListOf<ImageVideoModel>()

        // The parameter names are swapped, so the second key's newest imageDate is compared to the
        // first's. For example, a first album at 200 and a second at 100 give a negative result,
        // which puts the first album earlier.
        return if (currentLHSValue.size > 0 && currentRHSValue.size > 0) {
            val lhsValue = currentRHSValue[0]
            val rhsValue = currentLHSValue[0].imageDate.compareTo(lhsValue.imageDate)
            rhsValue
        } else if (currentLHSValue.isEmpty() && currentRHSValue.isEmpty()) 0
        else if (currentRHSValue.isEmpty()) 1
        else -1
    }
}
