/*
 * Event carrying a mutable list of files to delete together.
 */
package com.bramerel.gallery.photo.albums.models

import java.io.File
import java.util.ArrayList

public data class DeleteFilesEvents(var mFilesList: ArrayList<File>)
