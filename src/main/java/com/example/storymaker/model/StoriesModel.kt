/*
 * Serializable photo or video record, with its capture time in epoch milliseconds.
 */
package com.example.storymaker.model

import java.io.Serializable

data class StoriesModel(
    val imageName: String?,
    val imagePath: String?,
    val videoDuration: String? = null,
    var dateLong: Long,
) : Serializable
