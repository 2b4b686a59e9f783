package com.example.storymaker.view.customs

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The scroll view of the item_full_image layout.
 */
class CustomScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)
