package com.bramerel.gallery.photo.albums.models

/**
 * One row of the language list: id picks the language, name is the English name, flagImage the
 * drawable and code the locale code.
 */
class LanguageModel(
    var id: Int = -1,
    var name: String = "",
    var flagImage: Int = 0,
    var code: String = ""
)
