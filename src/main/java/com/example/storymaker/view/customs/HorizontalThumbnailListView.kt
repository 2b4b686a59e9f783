package com.example.storymaker.view.customs

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * The horizontal strip of thumbnails in the audio chooser and story player layouts.
 */
class HorizontalThumbnailListView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs)
