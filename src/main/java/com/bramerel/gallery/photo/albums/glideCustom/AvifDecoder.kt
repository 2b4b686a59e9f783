/*
 * Glide decoder that turns an InputStream into a Bitmap when the stream looks like AVIF. handles
 * peeks at the first 12 bytes and resets the stream, so the data stays intact for whichever
 * decoder Glide picks. decode reads the whole stream into memory, decodes it with ImageDecoder,
 * and wraps the bitmap in a BitmapResource tied to the shared pool. IO failures are logged and
 * give false or null instead of throwing.
 */
package com.bramerel.gallery.photo.albums.glideCustom

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.util.Log

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

import kotlin.text.Charsets

@SuppressLint("RestrictedApi")
class AvifDecoder(private val bitmapPool: BitmapPool): ResourceDecoder<InputStream, Bitmap> {

    companion object {
        private const val TAGAVIF = "MyAppGlideModule"
    }

    override fun handles(source: InputStream, options: Options): Boolean {
        // Check if the device's Android version supports AVIF decoding
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false
        }

        try {
            // mark and reset let the header be inspected without consuming it; a later decoder
            // still sees the stream from its start.
            source.mark(12)
            val buffer = ByteArray(12)
            // A single short read declines the stream, even if the file is longer than 12 bytes.
            if (source.read(buffer) != buffer.size) {
                source.reset()
                return false
            }
            source.reset()
            // ISO_8859_1 maps each byte to exactly one char, so the ASCII brand text in an ISOBMFF
            // header, such as "ftypavif" in bytes 4 to 11, can be found with contains.
            val fileSignature = String(buffer, Charsets.ISO_8859_1)

            if (fileSignature.contains("avif")) {
                return true
            } else {
                return false
            }
        } catch (e: IOException) {
            // Handle exceptions
            Log.e(TAGAVIF,"Exception::"+e.message)
        }
        return false
    }

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<Bitmap>? {
        var bitmapResource: Resource<Bitmap>? = null
        try {
            // The requested width and height are ignored; the full encoded stream is buffered and
            // decoded at full size.
            val bitmapSource = ImageDecoder.createSource(ByteBuffer.wrap(convertInputStreamToByteArray(source)))
            val bitmap = ImageDecoder.decodeBitmap(bitmapSource) { decoder, _, _ ->
                decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                decoder.setTargetSampleSize(1)
            }
            bitmapResource = BitmapResource.obtain(bitmap, bitmapPool)
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAGAVIF,"Exception::"+e.message+"::decodee")
        }
        return bitmapResource
    }

    private fun convertInputStreamToByteArray(inputStream: InputStream): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        var bytesRead: Int
        // Copies in 4096-byte chunks until read returns -1, so the array holds every remaining
        // byte.
        while (inputStream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
        outputStream.flush()
        return outputStream.toByteArray()
    }
}
