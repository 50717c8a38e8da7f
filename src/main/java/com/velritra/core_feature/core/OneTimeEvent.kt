package com.velritra.core_feature.core

class OneTimeEvent<T>(var content: T) {
    var hasBeenHandled = false

    /**
     * Returns the content and allows event processing only once.
     * If content has already been handled, this method returns null.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns content. hasBeenHandled and content are public, so direct
        // access bypasses this check.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
