package com.bramerel.gallery.photo.albums.util

import com.bramerel.gallery.photo.albums.R

/**
 * The crop ratios of the editor, in the order of their icons: the label and the width:height
 * (FREE has none and unlocks the ratio). Ratios of posts and covers are their sizes in pixels.
 */
enum class RatioText(val ratioTextId: Int, val aspectRatio: AspectRatio) {
    FREE(R.string.ratio_free, AspectRatio()),
    RATIO_4_5(R.string.ratio_4_5, AspectRatio(4f, 5f)),
    STORY(R.string.ratio_story, AspectRatio(9f, 16f)),
    RATIO_5_4(R.string.ratio_5_4, AspectRatio(5f, 4f)),
    RATIO_3_4(R.string.ratio_3_4, AspectRatio(3f, 4f)),
    RATIO_4_3(R.string.ratio_4_3, AspectRatio(4f, 3f)),
    POST(R.string.ratio_post, AspectRatio(1200f, 630f)),
    COVER(R.string.ratio_cover, AspectRatio(820f, 312f)),
    PIN(R.string.ratio_pin, AspectRatio(2f, 3f)),
    RATIO_3_2(R.string.ratio_3_2, AspectRatio(3f, 2f)),
    RATIO_9_16(R.string.ratio_9_16, AspectRatio(9f, 16f)),
    RATIO_16_9(R.string.ratio_16_9, AspectRatio(16f, 9f)),
    RATIO_1_2(R.string.ratio_1_2, AspectRatio(1f, 2f)),
    VIDEO_COVER(R.string.ratio_video_cover, AspectRatio(2560f, 1440f)),
    TWEET(R.string.ratio_tweet, AspectRatio(1024f, 512f)),
    HEADER(R.string.ratio_header, AspectRatio(1500f, 500f))
}
