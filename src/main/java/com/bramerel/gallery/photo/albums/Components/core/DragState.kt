/*
 * Holds a drag's anchor and current grid index, with None (-1) marking an unset end, and lets
 * Compose save it as an Int pair.
 */
package com.bramerel.gallery.photo.albums.Components.core

import androidx.compose.runtime.saveable.Saver

class DragState(
    internal val initial: Int,
    internal val current: Int,
) {
    /**
     * Both ends must be set; stopDrag clears only initial.
     */
    internal val isDragging: Boolean
        get() = initial != None && current != None

    internal fun copy(initial: Int = this.initial, current: Int = this.current): DragState {
        return DragState(initial, current)
    }

    companion object {
        const val None = -1

        /**
         * Round-trips the two indices, e.g. (3, 7) restores as initial 3, current 7.
         */
        internal val saver: Saver<DragState, Pair<Int, Int>> = Saver(
            save = { it.initial to it.current },
            restore = { DragState(it.first, it.second) }
        )

        internal fun create(initial: Int = None, current: Int = None): DragState {
            return DragState(initial, current)
        }
    }
}
