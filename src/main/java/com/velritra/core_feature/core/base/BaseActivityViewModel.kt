/*
 * Activity base that creates a typed view model from classViewModel before super.onCreate, so
 * init, which runs inside it, can already use viewModel.
 */
package com.velritra.core_feature.core.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

abstract class BaseActivityViewModel<T : BaseViewModel> : BaseActivity() {

    protected lateinit var viewModel: T
        private set

    protected abstract val classViewModel: Class<T>
    override fun onCreate(savedInstanceState: Bundle?) {

        viewModel = ViewModelProvider(this)[classViewModel]
        super.onCreate(savedInstanceState)
    }
}
