package com.example.storymaker.view.customs

/**
 * A tapped page of the audio chooser, by position.
 */
interface onAudioItemClick {
    fun onClick(position: Int)
}
