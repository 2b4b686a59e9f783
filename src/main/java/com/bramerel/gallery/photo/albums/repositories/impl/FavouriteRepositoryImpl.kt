/*
 * Every method hands its call straight to the DAO with no caching or mapping; all are suspend
 * functions, so callers run them from a coroutine.
 */
package com.bramerel.gallery.photo.albums.repositories.impl

import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository
import com.bramerel.gallery.photo.albums.repositories.dao.FavoriteDao

/**
 * The favourites repository over the Room DAO: deleteHistory(String) removes by path,
 * deleteHistory(Int) by row id.
 */
class FavouriteRepositoryImpl(private val favoriteDao: FavoriteDao) : FavouriteRepository {

    override suspend fun getAllHistory(): List<ImagesData> = favoriteDao.getAllHistory()

    override suspend fun fetchHistoryById(id: Int): ImagesData = favoriteDao.fetchImagesDataById(id)

    override suspend fun deleteHistory(id: String) = favoriteDao.deleteImagesData(id)

    override suspend fun deleteHistory(id: Int) = favoriteDao.deleteImagesData(id)

    /**
     * Returns the Long the DAO's insert gives back, unchanged.
     */
    override suspend fun addHistory(history: ImagesData): Long = favoriteDao.addImagesData(history)
}
