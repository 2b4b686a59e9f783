package com.example.storymaker.view.callback

import com.example.storymaker.model.DataImage

/**
 * A tapped image of a story grid and its position.
 */
interface onClickStoryItem {
    fun onClick(selectedList: DataImage, position: Int)
}
