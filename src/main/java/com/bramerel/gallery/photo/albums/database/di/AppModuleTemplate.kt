/*
 * Supplies the favourites database, its DAO and its repository to Hilt's application-wide
 * component, with each provider taking the previous one's result as input. The database is built
 * from the application context and held as a singleton. The DAO is read from that database, and
 * the repository implementation wraps the DAO.
 */
package com.bramerel.gallery.photo.albums.database.di

import android.content.Context
import androidx.room.Room
import com.bramerel.gallery.photo.albums.database.FavDb
import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository
import com.bramerel.gallery.photo.albums.repositories.dao.FavoriteDao
import com.bramerel.gallery.photo.albums.repositories.impl.FavouriteRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModuleTemplate {
    /**
     * Singleton scope, so every injection point shares one database instance.
     */
    @Provides
    @Singleton
    fun provideFavDb(
        @ApplicationContext context: Context,
    ): FavDb = Room
        .databaseBuilder(context.applicationContext, FavDb::class.java, "favDatabase.db")
        .fallbackToDestructiveMigration()
        .build()

    /**
     * Unscoped, yet every call reads the DAO property of the one singleton database.
     */
    @Provides
    fun provideFavDao(favDb: FavDb): FavoriteDao = favDb.favoriteDao

    /**
     * Unscoped, so Dagger builds a new repository wrapper for each injection point, all sharing
     * the same DAO source.
     */
    @Provides
    fun provideFavRepository(favoriteDao: FavoriteDao): FavouriteRepository =
        FavouriteRepositoryImpl(favoriteDao)
}
