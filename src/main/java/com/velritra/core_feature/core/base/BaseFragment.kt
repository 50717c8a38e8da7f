/*
 * Fragment base that uses a view model scoped to the host activity, inflates layoutId, and
 * registers a result launcher and calls init once the view exists. The launcher and its callback
 * are tied to the view: they are dropped in onDestroyView and registered again when the view is
 * recreated.
 */
package com.velritra.core_feature.core.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment<T : BaseViewModel> : Fragment(), IActivityResult {

    protected lateinit var viewModel: T
        private set

    protected abstract val classViewModel: Class<T>

    abstract val layoutId: Int

    abstract fun init()

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private val contract by lazy { ActivityResultContracts.StartActivityForResult() }
    private var callback: ((ActivityResult) -> Unit)? = null

    private var loadingDialog: Dialog? = null

    protected var isFirst: Boolean = true

    override fun getViewLifecycleOwner(): LifecycleOwner {
        return super.getViewLifecycleOwner()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the model is scoped to requireActivity, fragments of the same activity that ask
        // for the same class share one instance. requireActivity throws if the fragment is not
        // attached.
        viewModel = ViewModelProvider(requireActivity())[classViewModel]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This registration runs in onViewCreated, so each new view gets a fresh launcher after
        // the previous one was unregistered.
        activityResultLauncher =
            registerForActivityResult(contract) { callback?.invoke(it) }
        init()
    }

    /**
     * Only the last callback is kept, and once the view is destroyed the launcher is null, so the
     * call does nothing.
     */
    override fun startActivityForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
        this@BaseFragment.callback = callback
        activityResultLauncher?.launch(intent)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activityResultLauncher?.unregister()
        activityResultLauncher = null
        callback = null
    }

    override fun provideContext(): Context {
        return requireContext()
    }


    var noAnimation = true
    var currentScreen = false
    var isLoaded = false
    var inLeft = false
    var outLeft = false
    var isDead = false
}
