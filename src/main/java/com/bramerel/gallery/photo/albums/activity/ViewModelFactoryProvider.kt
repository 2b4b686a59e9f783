/*
 * Hands out the activity's default view model factory as a function, read afresh each time it is
 * invoked.
 */
package com.bramerel.gallery.photo.albums.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
