/*
 * Holds one image or video entry; Serializable, with storyTitle and dateLong the only mutable
 * fields.
 */
package com.example.storymaker.model

import java.io.Serializable

data class DataImage(
    val imageName: String?,
    val imagePath: String?,
    val imageTakenTime:String?,
    val imageArtist:String?,
    val folderName:String?,
    val isImage :Boolean?,
    val videoDuration :String? = null,
    var storyTitle:String,
    var dateLong: Long
):Serializable
