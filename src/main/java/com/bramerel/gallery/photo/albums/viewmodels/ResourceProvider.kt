/*
 * Gives injected classes string lookups through the application Context, shared as a single Hilt
 * singleton.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourceProvider @Inject constructor(
    @ApplicationContext val context: Context,

    ) {
    fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
