/*
 * Fragment base that inflates the layout passed to Fragment's constructor and runs its hooks in a
 * fixed order: doInject runs before super.onCreate, and initialise, setupView and observeViewModel
 * run in that order after the view exists.
 */
package com.velritra.core_feature.core.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.velritra.core_feature.Application
import com.velritra.core_feature.dagger.AppComponent

abstract class BaseSimpleFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so injected fields are set before the fragment
        // restores state.
        doInject()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialise()
        setupView(view)
        observeViewModel()
    }

    open fun doInject() = Unit
    open fun initialise() = Unit
    abstract fun setupView(view: View)
    open fun observeViewModel() = Unit

    /**
     * requireActivity throws when the fragment is detached, and the cast needs the app's
     * application class to be Application.
     */
    val appComponent: AppComponent get() = (requireActivity().application as Application).appComponent
}
