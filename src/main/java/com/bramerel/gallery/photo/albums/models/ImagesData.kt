package com.bramerel.gallery.photo.albums.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One photo or video: a favourites row of FavDb (table immages_table, key _id) and the media item
 * the location and collage lists hold. type is 1 for an image and 2 for a video; adsType is 1 for
 * an item and 2 for an ad cell. Open, so Room's Java DAO code and util.ImagesData can build on it.
 * Two items are equal when their paths are, so a list finds a favourite from a fresh copy.
 */
@Entity(tableName = "immages_table")
open class ImagesData {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var idMain: Int = 0
    var path: String? = null
    var title: String? = null
    var adsType: Int = 1
    var length: Double = 0.0
    var duration: String? = null
    var dateLong: Long = 0
    var date: String? = null
    var lastModified: Long = 0
    var no_video: Int = 0
    var no_images: Int = 0
    var orientation: Int = 0
    var type: Int = 0
    var position: Int = 0
    var fileSize: Int = 0
    var fav: Int = 0
    @JvmField
    var id: String? = null
    var folderName: String? = null

    override fun equals(other: Any?): Boolean = other is ImagesData && other.path == path

    override fun hashCode(): Int = path?.hashCode() ?: 0
}
