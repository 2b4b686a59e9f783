package com.example.storymaker.data.util

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Glide transformation that scales each image by fixed X and Y factors, ignoring the requested
 * output size. Its disk cache key includes both factors, so each pair of factors gets its own
 * cache entries.
 */
class MatrixTransformation(private val scaleX: Float, private val scaleY: Float) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix()
        matrix.setScale(scaleX, scaleY)
        // A negative factor makes the matrix mirror the image along that axis.
        return Bitmap.createBitmap(
            toTransform,
            0,
            0,
            toTransform.width,
            toTransform.height,
            matrix,
            true
        )
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // For factors 1.0 and -1.0 the key text is matrix1.0-1.0.
        messageDigest.update(
            ("matrix$scaleX$scaleY").toByteArray(Charset.forName("UTF-8"))
        )
    }
}
