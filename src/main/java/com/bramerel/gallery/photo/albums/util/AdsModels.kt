/*
 * Mutable record of one app entry: its name, account, an integer image value and a link.
 */
package com.bramerel.gallery.photo.albums.util

class AdsModels(
    var appName: String,
    var appAccount: String,
    var appImage: Int,
    var appLink: String
)
