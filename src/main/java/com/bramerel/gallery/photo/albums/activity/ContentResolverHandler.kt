package com.bramerel.gallery.photo.albums.activity

import android.os.Handler
import android.os.Looper

/**
 * Callbacks posted through this handler run on the given looper.
 */
private class ContentResolverHandler(looper: Looper) :
    Handler(looper)
