/*
 * Serializable pair of a partner title and link, both mutable strings.
 */
package com.bramerel.gallery.photo.albums.models

import java.io.Serializable

class PartenersModel(
    var partnerTitle: String, var partnerLink: String
) : Serializable
