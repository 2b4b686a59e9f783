package com.example.storymaker.view.callback

/**
 * A tapped thumbnail, by position.
 */
interface onClickThumb {
    fun onClick(position: Int)
}
