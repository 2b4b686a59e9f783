/*
 * Keeps the full HashMap<String, String> type at runtime so Gson can deserialize JSON into that
 * map type.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class UnlockPhotosTypeToken : TypeToken<HashMap<String, String>>() {
}
