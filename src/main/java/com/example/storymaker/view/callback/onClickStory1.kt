package com.example.storymaker.view.callback

import com.example.storymaker.model.StoriesModel

/**
 * A tapped story row of AdpStoryNew1: its key and its images.
 */
interface onClickStory1 {
    fun onClick(selectedKey: String, selectedList: MutableList<StoriesModel>)
}
