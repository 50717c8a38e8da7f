/*
 * Base ViewModel with lazily created error and loading LiveData, each value wrapped in
 * OneTimeEvent, and one CompositeDisposable where subclasses collect Rx subscriptions so that
 * onCleared can release them.
 */
package com.velritra.core_feature.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velritra.core_feature.core.OneTimeEvent
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {

    val error by lazy {
        MutableLiveData<OneTimeEvent<String>>()
    }

    val isLoading by lazy {
        MutableLiveData<OneTimeEvent<Boolean>>()
    }

    private var subscriptions: CompositeDisposable = CompositeDisposable()

    val compositeDisposable: CompositeDisposable
        get() = subscriptions

    /**
     * Any subscriptions still held are disposed by clear() when the ViewModel is destroyed. This
     * happens before super.onCleared runs.
     */
    override fun onCleared() {
        if (subscriptions.isDisposed) {
            subscriptions.dispose()
        }

        subscriptions.apply {
            if (this.size() > 0) {
                this.clear()
            }
        }
        super.onCleared()
    }
}
