// Stand-in for Sketch (com.github.panpf.sketch, not served by the registry): the image composable
// hands the request on to Coil (served), with Coil's video frame decoder for video files.
package com.github.panpf.sketch

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import com.github.panpf.sketch.request.ImageRequest
import com.github.panpf.sketch.resize.Scale

/** The context images load with: on Android, the composition's context. */
val LocalPlatformContext: ProvidableCompositionLocal<Context>
    get() = LocalContext

private var imageLoader: ImageLoader? = null

private fun imageLoader(context: Context): ImageLoader = imageLoader
    ?: ImageLoader.Builder(context.applicationContext)
        .components { add(VideoFrameDecoder.Factory()) }
        .build()
        .also { imageLoader = it }

@Composable
fun AsyncImage(
    request: ImageRequest,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val coilRequest = coil.request.ImageRequest.Builder(request.context)
        .data(request.uri)
        .apply {
            request.placeholderColor?.let {
                placeholder(ColorDrawable(it))
                error(ColorDrawable(it))
            }
            if (request.scale == Scale.CENTER_CROP) scale(coil.size.Scale.FILL)
            request.extras.forEach { (key, value) -> setParameter(key, value) }
        }
        .build()
    coil.compose.AsyncImage(
        model = coilRequest,
        contentDescription = contentDescription,
        imageLoader = imageLoader(request.context),
        modifier = modifier,
        contentScale = contentScale,
    )
}
