/*
 * Reads a string by key from the private sp SharedPreferences file, returning defValue when the
 * key is absent.
 */
package com.example.storymaker.data.util

import android.content.Context
import android.content.SharedPreferences

class Constant {
    companion object {
        fun getStoryName(mContext: Context, key: String?, defValue: String?): String? {
            val shp: SharedPreferences = mContext.getSharedPreferences("sp", Context.MODE_PRIVATE)
            return shp.getString(key, defValue)
        }
    }
}
