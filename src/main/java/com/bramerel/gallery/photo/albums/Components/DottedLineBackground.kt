/*
 * Draws dashed outlines: a composable canvas that strokes its whole rectangle, and a modifier that
 * adds a dashed line along the bottom edge.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.Canvas
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.runtime.Composable

@Composable
fun DottedLineBackground(
    modifier: Modifier = Modifier,
    color: Color = Color.Gray,
    dashLength: Float = 10f,
    gapLength: Float = 10f,
    strokeWidth: Float = 4f
) {
    Canvas(modifier) {
        // The intervals alternate on and off lengths, so the defaults give a 10px dash and a 10px
        // gap, repeating every 20px from the top-left corner.
        val pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(dashLength, gapLength),
            phase = 0f
        )
        // The stroke is centred on the rectangle's edge, so half of its width falls outside the
        // canvas bounds.
        drawRect(
            color = color,
            topLeft = Offset(0f, 0f),
            size = size,
            style = Stroke(
                width = strokeWidth,
                pathEffect = pathEffect
            )
        )
    }
}

/**
 * The dashed bottom line is chained after any existing modifiers, and layout and size are left
 * unchanged.
 */
fun Modifier.dashedBorder(
    color: Color,
    strokeWidth: Float,
    dashWidth: Float,
    gapWidth: Float
): Modifier {
    return this.then(
        Modifier.drawWithContent {
            // The content is drawn first, so the line is painted over it rather than hidden
            // beneath it.
            drawContent()
            val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashWidth, gapWidth), 0f)
            // Draw border at the bottom
            drawLine(
                color = color,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = strokeWidth,
                pathEffect = pathEffect
            )
        }
    )
}
