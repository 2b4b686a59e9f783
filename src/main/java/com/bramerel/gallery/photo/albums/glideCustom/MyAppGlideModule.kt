/*
 * Glide app module that puts the AVIF decoder ahead of Glide's built-in InputStream-to-Bitmap
 * decoders and turns off manifest module parsing. Because of prepend, its handles check runs
 * first, and streams it declines fall through to the defaults.
 */
package com.bramerel.gallery.photo.albums.glideCustom

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        Log.e(TAG, "registerComponents called")
        // The decoder shares Glide's bitmap pool, so its released bitmaps can be reused.
        val bitmapPool = glide.bitmapPool
        val avifDecoder = AvifDecoder(bitmapPool)
        registry.prepend(InputStream::class.java, Bitmap::class.java, avifDecoder)
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    companion object {
        private const val TAG = "MyAppGlideModule"
    }
}
