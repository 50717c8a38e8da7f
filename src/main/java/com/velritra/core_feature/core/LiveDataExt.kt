/*
 * Observes on the fragment's view lifecycle and passes only non-null values to the callback.
 */
package com.velritra.core_feature.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.nonNullObserve(owner: Fragment, observer: (T) -> Unit) {
    observe(owner.viewLifecycleOwner, Observer {
        it?.let { t -> observer(t) }
    })
}
