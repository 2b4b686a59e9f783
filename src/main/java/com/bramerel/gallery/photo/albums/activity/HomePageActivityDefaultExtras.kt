/*
 * Supplies ViewModel creation extras, preferring a caller-given producer over the activity's
 * defaults.
 */
package com.bramerel.gallery.photo.albums.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class HomePageActivityDefaultExtras(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * The activity's default extras are used only when no producer was given, since the producer's
     * result cannot be null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
