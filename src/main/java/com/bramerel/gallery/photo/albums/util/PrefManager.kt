/*
 * Persists lists of strings as JSON arrays, one per key, in the gallery11 shared preferences file.
 * The setter reads the current list through the getter, appends the value only if it is missing,
 * and writes the whole list back. As a result, each key behaves like an ordered set.
 */
package com.bramerel.gallery.photo.albums.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class PrefManager(var context: Context) {
    companion object {

        fun getJsonValueFromPreference(
            context: Context, key: String
        ): ArrayList<String> {
            // Mode 0 is MODE_PRIVATE, the same mode the setter uses, so both open the same private
            // file.
            val preferences = context.getSharedPreferences("gallery11", 0)
            val jsonData = preferences.getString(key, null)
            // A missing key yields a new empty list rather than null.
            val itemDetails: ArrayList<String> = if (jsonData != null) {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                val gson =
                    GsonBuilder().create()
                gson.fromJson(jsonData, type)
            } else {
                ArrayList()
            }
            return itemDetails
        }

        fun setJsonValueFromPreference(
            context: Context, itemDetails: String, key: String
        ) {
            val preferences = context.getSharedPreferences("gallery11", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            try {
                // This is a read-modify-write. With ["a"] stored, adding "a" leaves ["a"], while
                // adding "b" saves ["a","b"].
                val items = getJsonValueFromPreference(context, key)
                val isCheckFavorite = items.contains(itemDetails)
                if (!isCheckFavorite) {
                    items.add(itemDetails)
                }
                editor.putString(key, Gson().toJson(items))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs even after an exception. If serialization failed, nothing was put, so the
            // stored value stays as it was. apply writes to disk asynchronously.
            editor.apply()
        }
    }
}
