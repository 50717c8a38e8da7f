/*
 * Base activity that wraps its context with the saved locale, inflates layoutId, registers one
 * activity-result launcher and then calls init, in that order, so init can use both the layout and
 * the launcher. On each resume it re-applies immersive full-screen mode and recreates the activity
 * if AppPurchase's purchase state differs from the one recorded on the first resume. Only the most
 * recent result callback is kept, and it is cleared together with the launcher in onDestroy. Every
 * touch hides the soft keyboard.
 */
package com.velritra.core_feature.core.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.ads.control.admob.AppOpenManager
import com.ads.control.billing.AppPurchase
import com.velritra.core_feature.core.ApplicationSelectorReceiver
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegate
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), IActivityResult {
    abstract fun init()
    @get:LayoutRes
    abstract val layoutId: Int


    private val localeDelegate: LocaleHelperActivityDelegate = LocaleHelperActivityDelegateImpl()

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private val contract by lazy { ActivityResultContracts.StartActivityForResult() }
    private var callback: ((ActivityResult) -> Unit)? = null

    override fun attachBaseContext(newBase: Context?) {
        // newBase!! throws if the framework passes null; the wrapped context carries the chosen
        // locale before any resources load.
        super.attachBaseContext(LocaleHelper.onAttach(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localeDelegate.onCreate(this)
        setContentView(layoutId)
        // The lambda reads callback when the result arrives, so it invokes whichever callback was
        // stored last.
        activityResultLauncher =
            registerForActivityResult(contract) { callback?.invoke(it) }
        init()
    }
    /**
     * Stays null until the first onResume records the purchase state; later resumes compare
     * against this value.
     */
    private var lastIsPurchase : Boolean? = null
    open fun onNetworkAvailable() = Unit
    override fun onStart() {
        super.onStart()
        // The flag is global, and resetting it here means the resume ad is suppressed only once
        // per return.
        if (ApplicationSelectorReceiver.HAS_BACK_FROM_APP_SHARE) {
            AppOpenManager.getInstance().disableAdResumeByClickAction()
            ApplicationSelectorReceiver.HAS_BACK_FROM_APP_SHARE = false
        }
    }
    override fun onResume() {
        super.onResume()
        localeDelegate.onResumed(this)
        window.decorView.setOnSystemUiVisibilityChangeListener {
            // Detect when system bar out of Immersive Mode and apply Immersive Mode again
            if (it and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                hideNavigatorBar()
            }
        }
        hideNavigatorBar()
        checkReloadActivity()

    }

    /**
     * Wrapping the AppCompat delegate lets the locale helper apply the chosen locale to AppCompat
     * resources.
     */
    override fun getDelegate(): AppCompatDelegate = localeDelegate.getAppCompatDelegate(super.getDelegate())
    override fun onPause() {
        super.onPause()
        localeDelegate.onPaused()
    }
    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        return LocaleHelper.onAttach(context)
    }
    override fun getApplicationContext(): Context = localeDelegate.getApplicationContext(super.getApplicationContext())
    open fun updateLocale(locale: Locale) {
        localeDelegate.setLocale(this, locale)
    }

    override fun onDestroy() {
        // Unregistering frees the launcher's registry entry, and clearing callback drops the
        // reference to the caller's lambda.
        activityResultLauncher?.unregister()
        activityResultLauncher = null
        callback = null
        super.onDestroy()
    }

    override fun provideContext(): Context = this
    /**
     * A second call before the first result arrives overwrites the callback, so the earlier
     * launch's result goes to the newer lambda. After onDestroy the launcher is null, so nothing
     * launches and the callback is never called.
     */
    override fun startActivityForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
        this@BaseActivity.callback = callback
        activityResultLauncher?.launch(intent)
    }

    fun hideNavigatorBar() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
        // FLAG_FULLSCREEN also hides the status bar at the window level, in addition to the system
        // UI flags set above.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    fun hideKeyboard() {
        // Nothing happens if no view has focus.
        currentFocus?.let { view ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This runs for every touch event, including moves, before normal dispatch, and it never
        // consumes the event.
        currentFocus?.let { view ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun checkReloadActivity() {
        // The first call only stores the baseline and returns, so the activity never recreates on
        // its first resume. For example, with a baseline of false, a purchase makes the next
        // resume see true and call recreate. The new instance starts with null again.
        if (lastIsPurchase == null) {
            lastIsPurchase = AppPurchase.getInstance().isPurchased
            return
        }
        if (lastIsPurchase != AppPurchase.getInstance().isPurchased) {
            recreate()
        }
    }
}
