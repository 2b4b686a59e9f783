/*
 * Suspending contract to list, fetch, add and delete ImagesData records, by Int id or by a String
 * key.
 */
package com.bramerel.gallery.photo.albums.repositories

import com.bramerel.gallery.photo.albums.models.ImagesData

interface FavouriteRepository {

    suspend fun getAllHistory(): List<ImagesData>
    suspend fun fetchHistoryById(id: Int): ImagesData
    suspend fun deleteHistory(id: String)
    suspend fun deleteHistory(id: Int)
    suspend fun addHistory(history: ImagesData): Long
}
