/*
 * Sealed set of paywall entries, whose single case holds a title string.
 */
package com.bramerel.gallery.photo.albums.inapp

sealed class PaywallItem {
    data class Title(val title: String) : PaywallItem()
}
