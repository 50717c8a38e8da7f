/*
 * Shows a web page chosen by the caller in a WebView inside this activity. Each companion launcher
 * starts the activity with an address stored under BUNDLE_URL, and init reads that extra back and
 * loads it into the view.
 */
package com.velritra.core_feature.function.privacy

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velritra.core_feature.R
import com.velritra.core_feature.core.value
import com.velritra.core_feature.core.base.BaseActivity

class PrivacyActivity : BaseActivity() {
    override var layoutId: Int = R.layout.activity_privacy

    override fun init() {
        findViewById<WebView>(R.id.webView)?.apply {
            val webSettings = settings
            // JavaScript is turned on for the loaded page.
            webSettings.javaScriptEnabled = true
            webSettings.loadsImagesAutomatically = true
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to another app.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra(BUNDLE_URL).value())
        }
    }

    companion object {
        /**
         * The launchers and init share this key; the page loads only if both sides use it.
         */
        private const val BUNDLE_URL = "bundle_url"

        fun openPrivacyApp(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java)
                .putExtra(BUNDLE_URL, "https://policies.example/privacy")
            )
        }

        /**
         * Passes the same address as openPrivacyApp.
         */
        fun openPrivacySub(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java)
                .putExtra(BUNDLE_URL, "https://policies.example/privacy")
            )
        }

        fun openTermOfUseSub(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java)
                .putExtra(BUNDLE_URL, "https://policies.example/terms")
            )
        }
    }
}
