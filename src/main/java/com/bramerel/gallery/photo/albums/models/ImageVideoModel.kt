/*
 * Serializable model for one gallery entry or header row, with name, path, date and size all held
 * as strings plus a viewType. Every constructor ends at the five-argument one, which draws a
 * random idData. The other two constructors add a header title, and one also adds a video
 * duration. Fields that no constructor takes, such as isVideo, fileId, idFav, fileIdString and
 * modelFile, keep their defaults until set afterwards.
 */
package com.bramerel.gallery.photo.albums.models

import java.io.File
import java.io.Serializable

import kotlin.random.Random

class ImageVideoModel : Serializable {
    var imageName: String
    var imagePath: String
    var imageDate: String
    var imageSize: String
    var headerTitle: String = ""
    /**
     * No constructor sets this, so even the duration constructor leaves it false.
     */
    var isVideo = false
    var videoDuration: Long = 0
    var viewType: Int
    var fileId = 0
    var idFav = 0
    var fileIdString: String = ""
    var modelFile: File? = null

    // random id assigned on creation
    var idData: Int

    constructor(
        imageName: String,
        imagePath: String,
        imageDate: String,
        imageSize: String,
        viewType: Int
    ) {
        this.imageName = imageName
        this.imagePath = imagePath
        this.imageDate = imageDate
        this.imageSize = imageSize
        this.viewType = viewType
        val random = Random
        // nextInt gives 0 to Integer.MAX_VALUE minus one; the ids are random, so two instances may
        // share one.
        idData = random.nextInt(0, Integer.MAX_VALUE)
    }

    constructor(
        imageName: String,
        imagePath: String,
        imageDate: String,
        imageSize: String,
        viewType: Int,
        headerTitle: String
    ) : this(imageName, imagePath, imageDate, imageSize, viewType) {
        this.headerTitle = headerTitle
    }

    constructor(
        imageName: String,
        imagePath: String,
        imageDate: String,
        imageSize: String,
        viewType: Int,
        videoDuration: Long,
        headerTitle: String
    ) : this(imageName, imagePath, imageDate, imageSize, viewType) {
        this.videoDuration = videoDuration
        this.headerTitle = headerTitle
    }

    /**
     * isVideo, idFav, fileIdString and modelFile are left out of this text.
     */
    override fun toString(): String {
        return "ImageVideoModel{" +
                "imageName='" + imageName + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", imageDate='" + imageDate + '\'' +
                ", imageSize='" + imageSize + '\'' +
                ", headerTitle='" + headerTitle + '\'' +
                ", videoDuration=" + videoDuration +
                ", viewType=" + viewType +
                ", fileId=" + fileId +
                ", idData=" + idData +
                '}'
    }
}
