/*
 * Gives an index-to-content-type function that returns null for every index.
 */
package com.bramerel.gallery.photo.albums.Components

private class CollageItemTypeLambda(
	private val items: List<*>
) : Function1<Int, Any?> {
	override fun invoke(index: Int): Any? {
		this.items.get(index)
		return null
	}
}
