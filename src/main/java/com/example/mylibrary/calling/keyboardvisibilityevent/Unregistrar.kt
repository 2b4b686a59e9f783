package com.example.mylibrary.calling.keyboardvisibilityevent

/**
 * Represents unregister method for listener of keyboard visibility event.
 */
interface Unregistrar {
    /**
     * Unregister previously registered keyboard visibility event listener.
     * If the same listener instance callback was previously used in the registration,
     * it will be successfully unregistered. If there was no previous registration done,
     * and unregistration method is called, it will do nothing.
     */
    fun unregister()
}
