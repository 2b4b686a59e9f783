/*
 * Turns an (index, item) key function into one that takes only the index, by looking up the item
 * in the captured list.
 */
package com.bramerel.gallery.photo.albums.Components

private class CollageItemKeyLambda(
	private val key: Function2<Int, Any?, Any>,
	private val items: List<Any?>
) : Function1<Int, Any> {
	override fun invoke(index: Int): Any {
		return this.key.invoke(index, this.items[index])
	}
}
