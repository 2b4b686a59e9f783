package com.example.mylibrary.calling.keyboardvisibilityevent

/**
 * Private to this file, so only code in it can read this value.
 */
private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15
