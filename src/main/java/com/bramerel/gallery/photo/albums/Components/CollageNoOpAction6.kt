package com.bramerel.gallery.photo.albums.Components

/**
 * Fills a () -> Unit slot where no action is wanted.
 */
private class CollageNoOpAction6 : Function0<Unit> {
	override fun invoke() {
	}
}
