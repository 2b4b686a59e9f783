package com.example.storymaker.view.view_story.data

/**
 * A memory story: its title, the time of its first image and its images.
 */
data class DataStory(
    val title: String,
    val imageTakenTime: String,
    val storyItems: MutableList<DataStoryImage>
)
