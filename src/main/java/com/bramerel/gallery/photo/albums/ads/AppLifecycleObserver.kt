package com.bramerel.gallery.photo.albums.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/** Tells the listener when the whole app comes to the foreground or goes to the background. */
class AppLifecycleObserver(private val listener: appOpenLifeCycleChange) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() = listener.onForeground()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() = listener.onBackground()
}
