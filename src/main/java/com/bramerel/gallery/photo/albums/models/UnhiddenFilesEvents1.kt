/*
 * Event payload for unhidden files, each file paired with a Long value.
 */
package com.bramerel.gallery.photo.albums.models

import java.io.File
import java.util.ArrayList

import kotlin.Pair

data class UnhiddenFilesEvents1(var mFilesList: ArrayList<Pair<File, Long>>)
