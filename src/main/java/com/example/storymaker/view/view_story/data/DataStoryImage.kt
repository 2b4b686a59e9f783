package com.example.storymaker.view.view_story.data

/**
 * One image of a memory story.
 */
data class DataStoryImage(val imageTakenTime: String, val imagePath: String)
