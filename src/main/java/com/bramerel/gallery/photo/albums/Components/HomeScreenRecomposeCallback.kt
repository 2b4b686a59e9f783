/*
 * Holds the view model, grid state, drag-select state, thirteen function values and three integer
 * flags fixed at construction, and hands them all to recomposeHomeScreen each time it is invoked
 * as a (Composer, Int) function.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import com.bramerel.gallery.photo.albums.Components.core.DragSelectState1
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

/**
 * Recomposition callback of the home screen: re-runs it with the captured
 * arguments and change flags.
 */
class HomeScreenRecomposeCallback(
    val viewModel: HomePhotosViewModel,
    val gridState: LazyGridState,
    val dragSelectState: DragSelectState1,
    val firstHandler: Function1<*, *>,
    val firstAction: Function0<*>,
    val secondAction: Function0<*>,
    val thirdAction: Function0<*>,
    val secondHandler: Function1<*, *>,
    val fourthAction: Function0<*>,
    val fifthAction: Function0<*>,
    val sixthAction: Function0<*>,
    val seventhAction: Function0<*>,
    val pairHandler: Function2<*, *, *>,
    val eighthAction: Function0<*>,
    val thirdHandler: Function1<*, *>,
    val ninthAction: Function0<*>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : (Composer, Int) -> Any? {

    /**
     * Only composer and forceFlags come from the caller; every other argument is the stored value,
     * passed in constructor order, so reordering fields or parameters must be mirrored here. The
     * result of recomposeHomeScreen is returned unchanged.
     */
    override fun invoke(composer: Composer, forceFlags: Int): Any? =
        recomposeHomeScreen(
            viewModel, gridState, dragSelectState, firstHandler, firstAction, secondAction, thirdAction,
            secondHandler, fourthAction, fifthAction, sixthAction, seventhAction, pairHandler, eighthAction,
            thirdHandler, ninthAction, changed, changed1, defaults, composer, forceFlags
        )
}
