// Stand-in for Sketch (not served by the registry): what to load and how; AsyncImage hands it on
// to Coil.
package com.github.panpf.sketch.request

import android.content.Context
import com.github.panpf.sketch.resize.Scale
import com.github.panpf.sketch.util.IntColorFetcher

class ImageRequest private constructor(
    val context: Context,
    val uri: String?,
    val scale: Scale?,
    val extras: Map<String, Any?>,
    val placeholderColor: Int?,
) {
    class Builder(private val context: Context, private val uri: String?) {
        private var scale: Scale? = null
        private val extras = LinkedHashMap<String, Any?>()
        internal var placeholderColor: Int? = null

        fun scale(scale: Scale): Builder = apply { this.scale = scale }

        fun setExtra(key: String, value: Any?): Builder = apply { extras[key] = value }

        fun build(): ImageRequest = ImageRequest(context, uri, scale, extras.toMap(), placeholderColor)
    }
}

/** Shows the colour while the image loads (and when it fails). */
fun ImageRequest.Builder.placeholder(color: IntColorFetcher): ImageRequest.Builder =
    apply { placeholderColor = color.color }
