package com.example.storymaker.view.callback

import com.example.storymaker.model.StoriesModel

/**
 * A tapped image of a story grid and its position.
 */
interface onClickStoryItem1 {
    fun onClick(selectedList: StoriesModel, position: Int)
}
