/*
 * Returns the activity's default ViewModel factory on each invocation, reading it only when asked.
 */
package com.bramerel.gallery.photo.albums.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class HomePageActivityDefaultFactory(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
