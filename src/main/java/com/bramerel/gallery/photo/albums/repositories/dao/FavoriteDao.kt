/*
 * Room DAO for immages_table, whose rows map to ImagesData, with every call suspending. Rows are
 * read all at once or by _id, and deleted by path or by _id.
 */
package com.bramerel.gallery.photo.albums.repositories.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.bramerel.gallery.photo.albums.models.ImagesData

@Dao
interface FavoriteDao {

    @Query("SELECT * FROM immages_table")
    suspend fun getAllHistory(): List<ImagesData>

    @Query("SELECT * FROM immages_table WHERE _id = :id")
    suspend fun fetchImagesDataById(id: Int): ImagesData

    @Query("DELETE  FROM immages_table WHERE path = :id")
    suspend fun deleteImagesData(id: String)

    @Query("DELETE  FROM immages_table WHERE _id = :id")
    suspend fun deleteImagesData(id: Int)

    /**
     * Returns the new row id; an insert whose key clashes with an existing row replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addImagesData(historyData: ImagesData): Long
}
