/*
 * Removes a global-layout listener from an activity's content root when unregister is called. It
 * holds both the activity and the listener only through weak references, so it does not keep
 * either one alive. If either has already been collected, nothing is removed. Both references are
 * then cleared, so a second call does nothing.
 */
package com.example.mylibrary.calling.keyboardvisibilityevent

import android.app.Activity
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

internal class SimpleUnregistrar(
    activity: Activity,
    globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
) : Unregistrar {
    private val activityWeakReference: WeakReference<Activity> = WeakReference(activity)
    private val onGlobalLayoutListenerWeakReference: WeakReference<ViewTreeObserver.OnGlobalLayoutListener> =
        WeakReference(globalLayoutListener)

    override fun unregister() {
        val activity = activityWeakReference.get()
        val onGlobalLayoutListener = onGlobalLayoutListenerWeakReference.get()
        if (activity != null && onGlobalLayoutListener != null) {
            KeyboardVisibilityEvent.getActivityRoot(activity).viewTreeObserver
                .removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
        activityWeakReference.clear()
        onGlobalLayoutListenerWeakReference.clear()
    }
}
