/*
 * Screen where the user picks an app language from the LanguageManager list, shown in a
 * single-selection RecyclerView with the device language first. Saving applies the chosen locale
 * through LocaleHelper, opens the main screen and closes this one. A native ad may be shown above
 * the list, depending on purchase state and remote config flags. init loads the ad first, then
 * builds the adapter, then fills sectionLanguage.
 */
package com.velritra.core_feature.function.language

import android.content.res.ColorStateList
import android.os.Build
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.admob.Admob
import com.ads.control.ads.AperoAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.AdCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.velritra.chat_gpt.function.language.Language
import com.velritra.core_feature.Application
import com.velritra.core_feature.R
import com.velritra.core_feature.core.Constants
import com.velritra.core_feature.core.Navigator
import com.velritra.core_feature.core.base.BaseActivity
import com.velritra.core_feature.core.gone
import com.velritra.core_feature.core.multiviewadapter.ListSection
import com.velritra.core_feature.core.multiviewadapter.MultiViewAdapter
import com.velritra.core_feature.core.multiviewadapter.util.Mode
import com.velritra.core_feature.core.value
import com.zeugmasolutions.localehelper.LocaleHelper
import java.util.Locale

class SetLanguageActivity : BaseActivity() {

    /**
     * This section is shared by the adapter (setRecyclerView), the initial data (setData) and the
     * save handler, so it must be attached before setData fills it.
     */
    private val sectionLanguage: ListSection<Language> by lazy { ListSection() }
    override var layoutId: Int = R.layout.activity_set_language

    override fun init() {
        loadNativeAds()
        setRecyclerView()
        setData()
        findViewById<AppCompatImageView>(R.id.save).setOnClickListener {
            // Only the first selected item is used, which suits the SINGLE selection mode set in
            // setRecyclerView.
            LocaleHelper.setLocale(
                this@SetLanguageActivity.applicationContext,
                Locale(sectionLanguage.selectedItems.firstOrNull()?.symbol.value())
            )
            with(Navigator) { openMain() }
            finish()
        }
    }

    private fun loadNativeAds() {
        // Both RC_NATIVE_LANGUAGE and purchase state gate the ad, and any path that shows no ad
        // hides the container.
        val enableNativeAd = Application.instance.remoteConfig?.getBoolean(Constants.RC_NATIVE_LANGUAGE).value(true)

        if (!AppPurchase.getInstance().isPurchased && enableNativeAd) {
            Admob.getInstance().loadNativeAd(this, "ca-app-pub-0000000000000000/0000000000",
                object : AdCallback() {
                    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
                        super.onUnifiedNativeAdLoaded(unifiedNativeAd)
                        populateNative(unifiedNativeAd)
                    }
                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        // A failed load also hides the ad slot, so it does not stay as empty
                        // space.
                        findViewById<FrameLayout>(R.id.flAdsNative).gone()
                    }
                })
        } else {
            findViewById<FrameLayout>(R.id.flAdsNative).gone()
        }
    }

    private fun setRecyclerView() {
        with(findViewById<RecyclerView>(R.id.rvLanguage)) {
            layoutManager = LinearLayoutManager(context)
            val adapter = MultiViewAdapter()
            // SINGLE mode limits the choice to one language, and the save handler reads only the
            // first selected item.
            adapter.registerItemBinders(LanguageBinder())
            adapter.addSection(sectionLanguage)
            adapter.setSelectionMode(Mode.SINGLE)
            this.adapter = adapter
        }
    }

    private fun setData() {
        val currentLang: String
        // Below API 24 the deprecated single-locale field is the only source, while newer versions
        // take the first of the locale list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLang = resources.configuration.locales[0].language
        } else {
            currentLang = resources.configuration.locale.language
        }
        val languageList = LanguageManager.getLanguages()
        // The copy lets items be reordered without touching LanguageManager's list. The elements
        // are the same objects, though, so setting selected below also changes the entries
        // LanguageManager returns.
        val listLang = languageList.toMutableList()
        // Move the current device language to the top and preselect it
        listLang.add(0, listLang.removeAt(
            languageList.indexOfFirst {
                // For a device language of "fr", index 2 is moved to the front, giving fr, en, es,
                // hi, pt, ru. An unsupported language gives -1, which coerceAtLeast turns into 0,
                // so English stays first.
                it.symbol == currentLang
            }.coerceAtLeast(0)
        ))
        listLang.first().selected = true

        sectionLanguage.set(listLang)
        sectionLanguage.toggleCurrentSelection(0)
    }

    private fun populateNative(unifiedNativeAd: NativeAd) {
        val value = Application.instance.remoteConfig?.getString(Constants.RC_FIRST_OPEN_LANGUAGE)

        // Only the RC_FIRST_OPEN_LANGUAGE_NEW value picks the newer ad layout with a black
        // placeholder tint. Any other value, or a missing remote config, uses the default layout.
        if (value == Constants.RC_FIRST_OPEN_LANGUAGE_NEW) {
            findViewById<FrameLayout>(R.id.fl_adplaceholder).backgroundTintList = ColorStateList.valueOf(
                getColor(
                    R.color.black
                )
            )
            AperoAd.getInstance().populateNativeAdView(
                this,
                ApNativeAd(R.layout.ads_native_language_new, unifiedNativeAd),
                findViewById(R.id.fl_adplaceholder),
                findViewById(R.id.shimmer_container_native)
            )
        } else {
            AperoAd.getInstance().populateNativeAdView(
                this,
                ApNativeAd(R.layout.ads_native_language, unifiedNativeAd),
                findViewById(R.id.fl_adplaceholder),
                findViewById(R.id.shimmer_container_native)
            )
        }
    }
}
