/*
 * Callback that is told whether the keyboard has just opened or closed.
 */
package com.example.mylibrary.calling.keyboardvisibilityevent

internal interface KeyboardVisibilityEventListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
