/*
 * Event payload that carries a mutable list of files that have been unhidden.
 */
package com.bramerel.gallery.photo.albums.models

import java.io.File
import java.util.ArrayList

data class UnhiddenFilesEvents(var mFilesList: ArrayList<File>)
