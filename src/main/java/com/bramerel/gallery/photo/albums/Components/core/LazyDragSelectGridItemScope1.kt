/*
 * Builds the cells of a photo grid that supports drag selection, reading each cell's selected flag
 * from a shared DragSelectState1. SelectableItem1 makes the cell frame: it takes taps and drag
 * toggles, changes its background, padding and clipping with the selected flag, and while the
 * state is in selection mode it draws a check badge in the top-start corner. The picture inside
 * comes from its content lambda, which receives the selected flag. PhotosItemsData is one such
 * content: it loads videos with Sketch and other media with Coil, then lays a play icon over
 * unselected videos. The private animateSelection modifier animates inset and corner radius as the
 * flag changes.
 */
package com.bramerel.gallery.photo.albums.Components.core

import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScopeMarker
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.github.panpf.sketch.AsyncImage
import com.github.panpf.sketch.LocalPlatformContext
import com.github.panpf.sketch.request.ImageRequest
import com.github.panpf.sketch.request.placeholder
import com.github.panpf.sketch.resize.Scale
import com.github.panpf.sketch.util.IntColorFetcher
import com.bramerel.gallery.photo.albums.Components.core.extensions.dragSelectToggleableItem
import com.bramerel.gallery.photo.albums.Components.core.indicator.AnimateSelectionDefaults
import com.bramerel.gallery.photo.albums.Components.core.indicator.AnimateSelectionOptions
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/**
 * Holds the selection state that both composables query through isSelected, plus the grid item
 * scope the cells live in.
 */
@LazyGridScopeMarker
class LazyDragSelectGridItemScope1<ImageViewModel : Any>(
    private val state: DragSelectState1<ImageVideoModel>,
    private val lazyGridItemScope: LazyGridItemScope
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun SelectableItem1(
        item: ImageVideoModel,
        onItemClick: (ImageVideoModel) -> Unit,
        label: String = DEFAULT_LABEL,
        interactionSource: MutableInteractionSource? = null,
        selectionOverlay: Boolean = true,
        animate: Boolean = true,
        options: AnimateSelectionOptions = AnimateSelectionDefaults.default,
        aspectRatio:Float = 1f,
        content: @Composable (Boolean) -> Unit

    ) {
        // Each click flips this value, and a post 1000 ms later flips it back. Two clicks within a
        // second each revert their own flip, so the value ends where it started.
        var clicked by  remember {
            mutableStateOf(false)
        }
        // derivedStateOf re-runs isSelected only when state it reads changes, so the cell
        // recomposes only when its own result flips.
        val selected by remember { derivedStateOf { state.isSelected(item)} }
        val context = LocalContext.current
        // With animate false, only the fixed 15dp padding and 10dp clip on the inner box apply.
        // With animate true, animated padding and corners are applied before them as well.
        val itemModifier = if (!animate) Modifier else Modifier.animateSelection(selected, options)
        // Keyed on onItemClick, so the same wrapper reaches dragSelectToggleableItem across
        // recompositions until the caller passes a new callback.
        val onClick: (ImageVideoModel) -> Unit = remember(onItemClick) {
            { model: ImageVideoModel ->
                // flipped on click and flipped back after a second
                clicked = !clicked
                onItemClick(model)
                // Posts to the main looper, so the delayed write to clicked runs on the main
                // thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    clicked = !clicked
                }, 1000)
            }
        }
        // The outer box is made square by aspectRatio(1f). A selected cell gets a flat
        // selection_back fill, because both gradient stops are the same color, and any other cell
        // gets a three-stop black gradient.
        Box(
            modifier = Modifier
                .dragSelectToggleableItem(
                    state = state,
                    item = item,
                    semanticsLabel = label,
                    interactionSource = interactionSource,
                    onItemClick = onClick
                )
                .background(
                    if (selected) Brush.verticalGradient(listOf(colorResource(R.color.selection_back),colorResource(R.color.selection_back)))
                    else Brush.verticalGradient(listOf(colorResource(R.color.black_t3),colorResource(R.color.black_t2),colorResource(R.color.black_t1)))
                ).aspectRatio(1f),
            contentAlignment = Alignment.Center
        ) {
            // The aspectRatio argument shapes only this inner box. For example, with animate on
            // and the cell selected, the inset is options.padding followed by another 15dp,
            // because itemModifier comes first in the chain.
            Box(
                modifier = itemModifier
                    .aspectRatio(aspectRatio)
                    .padding(if (selected) 15.dp else 0.dp)
                    .clip(if(selected) RoundedCornerShape(10.dp) else RoundedCornerShape(0.dp))
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The content receives the selected flag, so callers can draw selected and
                // unselected cells differently.
                content(selected)

            }
            // The dimming layer and badge show only when the caller allows an overlay and the
            // shared state reports selection mode. Outside selection mode, no badge is drawn.
            if (selectionOverlay && state.inSelectionMode) {
                // The shader is created at draw time from the laid-out size, and its radius is the
                // larger side. For a 200×300 cell, the center is (100,150) and the radius is 300,
                // while the corners are only about 180 away. The last stop therefore lies outside
                // the cell, and the corners never reach full black_t1.
                val largeRadialGradient = object : ShaderBrush() {
                    override fun createShader(size: Size): Shader {
                        val biggerDimension = maxOf(size.width, size.height)
                            return RadialGradientShader(
                                center = size.center,
                                radius = biggerDimension,
                                colors = listOf(
                                    Color(ContextCompat.getColor(context, R.color.black_t3)) ,
                                    Color(ContextCompat.getColor(context, R.color.black_t2)),
                                    Color(ContextCompat.getColor(context, R.color.black_t1))
                                )
                            )

                    }
                }
                // Only unselected cells are dimmed, inset by 1dp. The nested box with 15dp padding
                // has no content.
                if (!selected){
                    Box(modifier = Modifier
                        .padding(1.dp)
                        .fillMaxSize()
                        .background(largeRadialGradient)
                        .fillMaxWidth(), contentAlignment = Alignment.Center) {
                        Box(modifier = Modifier
                            .padding(15.dp)
                            .fillMaxSize(),
                            contentAlignment = Alignment.Center) {

                        }
                    }
                }

                // The badge has 10dp padding in both states. A selected badge has a theme_color
                // border and fill, and an unselected one has a white border over a translucent
                // gray fill.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(if (selected) 10.dp else 10.dp)
                        .border(1.dp, if (selected) colorResource(R.color.theme_color) else Color.White, CircleShape)
                        .background(if (selected) colorResource(R.color.theme_color) else  Color(android.graphics.Color.parseColor("#59808080")), CircleShape)
                        .align(Alignment.TopStart), contentAlignment = Alignment.TopStart
                ) {
                    // Both branches are 20dp, so the badge keeps the same size when selection
                    // toggles.
                    if (selected) {
                        Image(painter = painterResource(id = R.drawable.ic_done), contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .padding(3.dp)
                                .align(Alignment.Center), colorFilter = ColorFilter.tint(Color.White))
                    }else{
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .align(Alignment.Center))
                    }
                }
            }
        }
    }
    /**
     * The item argument decides selection, which loader runs and the alt text. The play overlay
     * instead checks imageVideoModel.isVideo. placeHolderDrawable serves as both placeholder and
     * error image for the Coil path.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun PhotosItemsData(
        item: ImageVideoModel,
        imageVideoModel: ImageVideoModel,
        placeHolderDrawable: ColorDrawable
    ) {
        val selected by remember { derivedStateOf { state.isSelected(item)} }
        val context = LocalContext.current
        Box(contentAlignment = Alignment.TopStart) {

        // Videos are loaded with Sketch, center-cropped and tagged with a "mediaKey" extra built
        // from item.toString(), behind a solid img_item_transparent placeholder.
        if (item.isVideo){
                    AsyncImage(
                        ImageRequest.Builder(LocalPlatformContext.current,item.imagePath)
                            .scale(Scale.CENTER_CROP)
                            .setExtra("mediaKey", item.toString())
                            .placeholder(IntColorFetcher(ContextCompat.getColor(context, R.color.img_item_transparent)))
                            .build(),
                        contentDescription = item.imageName,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

            }else{
                // Non-video images go through Coil at a requested size of 1800 px, crossfading in
                // over the placeholder.
                coil.compose.AsyncImage(
                    model = coil.request.ImageRequest.Builder(context)
                        .data(item.imagePath)
                        .placeholder(placeHolderDrawable)
                        .error(placeHolderDrawable)
                        .crossfade(true)
                        .size(1800)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

            }



            // The play overlay disappears as soon as the cell is selected, leaving the selected
            // look to the surrounding frame.
            if (!selected && imageVideoModel.isVideo) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxSize()
                        .aspectRatio(1f, true)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    colorResource(R.color.black_t3),
                                    colorResource(R.color.black_t2),
                                    colorResource(R.color.black_t1)
                                )
                            )
                        ), contentAlignment = Alignment.TopStart
                ) {
                    Image(painter = painterResource(id = R.drawable.video_play1), contentDescription = null,
                        modifier = Modifier
                            .size(25.dp)
                            .padding(5.dp)
                            .align(Alignment.BottomEnd), colorFilter = ColorFilter.tint(Color.White))
                }
            }
        }
    }

    /**
     * composed gives each element its own transition. Both dp values animate between 0 and the
     * options values whenever selected changes.
     */
    private fun Modifier.animateSelection(
        selected: Boolean,
        options: AnimateSelectionOptions = AnimateSelectionDefaults.default,
    ): Modifier = composed {
        val transition = updateTransition(selected, label = "selected")
        val padding by transition.animateDp(label = "padding") { isSelected ->
            if (isSelected) options.padding else 0.dp
        }
        val cornerRadius by transition.animateDp(label = "corner") { isSelected ->
            if (isSelected) options.cornerRadius else 0.dp
        }
        // Padding is applied before clip, so the rounded corners cut the inset area rather than
        // the full cell.
        this.padding(padding).clip(RoundedCornerShape(cornerRadius))
    }

    private companion object {
        /**
         * The semantics label passed to dragSelectToggleableItem when a caller supplies none.
         */
        const val DEFAULT_LABEL = "Select"

    }
}
