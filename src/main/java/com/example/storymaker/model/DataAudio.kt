/*
 * Holds one audio entry; audioPath is an Int, not a string.
 */
package com.example.storymaker.model

data class DataAudio(
    val audioPath: Int,
    val audioTitle: String,
    val audioSubTitle: String,
)
