package com.example.mylibrary.calling.keyboardvisibilityevent

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Private to this file, so only code in it can read this value.
 */
private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

object KeyboardVisibilityEvent {
    /**
     * The root view of the activity's content, whose layout changes tell of the keyboard.
     */
    fun getActivityRoot(activity: Activity): View =
        (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
}
