/*
 * Pairs a drawable resource id and name with a PhotoMovieFactory transition type.
 */
package com.example.storymaker.model

import com.hw.photomovie.PhotoMovieFactory

data class TransferItem(
    val imgRes: Int, val name: String, val type: PhotoMovieFactory.PhotoMovieType
)
