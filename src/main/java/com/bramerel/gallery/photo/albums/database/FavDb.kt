package com.bramerel.gallery.photo.albums.database

import androidx.room.RoomDatabase
import com.bramerel.gallery.photo.albums.repositories.dao.FavoriteDao

/**
 * Room supplies the concrete implementation of this class and its DAO property.
 */
abstract class FavDb : RoomDatabase() {
    abstract val favoriteDao: FavoriteDao
}
