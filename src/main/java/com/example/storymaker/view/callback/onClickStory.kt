package com.example.storymaker.view.callback

import com.example.storymaker.model.DataImage

/**
 * A tapped story row of the DataImage lists: its key and its images.
 */
interface onClickStory {
    fun onClick(key: String, list: List<DataImage>)
}
