/*
 * Room database whose single table holds ImagesData rows, exposing them through the favoriteDao
 * property.
 */
package com.bramerel.gallery.photo.albums.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.repositories.dao.FavoriteDao

@Database(entities = [ImagesData::class], version = 1, exportSchema = false)
abstract class FavDb : RoomDatabase() {
    abstract val favoriteDao: FavoriteDao
}
