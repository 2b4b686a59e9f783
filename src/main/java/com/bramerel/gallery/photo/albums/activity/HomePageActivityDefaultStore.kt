/*
 * Returns the activity's ViewModelStore, read from the activity each time it is invoked.
 */
package com.bramerel.gallery.photo.albums.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class HomePageActivityDefaultStore(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
