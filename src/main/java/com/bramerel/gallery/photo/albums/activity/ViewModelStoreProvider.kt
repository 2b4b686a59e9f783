/*
 * Exposes the activity's view model store as a function, so the store is read only when invoked.
 */
package com.bramerel.gallery.photo.albums.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
