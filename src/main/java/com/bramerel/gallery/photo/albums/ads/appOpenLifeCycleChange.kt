/*
 * Declares a listener contract with one foreground and one background callback.
 */
package com.bramerel.gallery.photo.albums.ads

interface appOpenLifeCycleChange {
    fun onForeground()
    fun onBackground()
}
