/*
 * Shows the settings screen as a vertical list and sends each tapped row to its action. init sets
 * up the title bar, builds the RecyclerView around a MultiViewAdapter with one ListSection, then
 * fills that section with Setting items. The lazy section is shared by the last two steps. A tap
 * reported by SettingBinder goes to the when on Setting.type. That when opens subscription
 * management, the language chooser, the Play Store page, a share sheet, the privacy screen or an
 * email composer. The subscription row is shown only when AppPurchase reports a purchase.
 */
package com.velritra.core_feature.function.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.billing.AppPurchase
import com.velritra.core_feature.BuildConfig
import com.velritra.core_feature.R
import com.velritra.core_feature.core.createIntentSenderWithBroadcast
import com.velritra.core_feature.core.manageSubscription
import com.velritra.core_feature.core.openPlayStoreApp
import com.velritra.core_feature.core.base.BaseActivity
import com.velritra.core_feature.core.multiviewadapter.ListSection
import com.velritra.core_feature.core.multiviewadapter.MultiViewAdapter
import com.velritra.core_feature.core.views.FontTextView
import com.velritra.core_feature.function.language.ChoiceDialog
import com.velritra.core_feature.function.language.LanguageManager
import com.velritra.core_feature.function.privacy.PrivacyActivity
import com.zeugmasolutions.localehelper.LocaleHelper
import java.util.Locale

class SettingActivity : BaseActivity() {

    /**
     * One instance is shared: setRecyclerView attaches it to the adapter and publicSettingData
     * fills it, so the two must see the same lazy value.
     */
    private val sectionSetting by lazy { ListSection<Setting>() }

    override val layoutId: Int = R.layout.activity_setting

    /**
     * The list is built before it is filled, so rows are set into a section that is already
     * attached to the adapter.
     */
    override fun init() {
        setView()
        setRecyclerView()
        publicSettingData()
    }

    private fun setView() {
        findViewById<FontTextView>(R.id.tvTitle).text = getString(R.string.setting)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
    }

    private fun setRecyclerView() {
        val rvSetting = findViewById<RecyclerView>(R.id.rvSetting)
        rvSetting.layoutManager = LinearLayoutManager(rvSetting.context)
        val adapter = MultiViewAdapter()
        // A single binder serves every row. Its callback branches on each TYPE value, so a new
        // TYPE needs its own branch here or tapping that row does nothing.
        adapter.registerItemBinders(SettingBinder {
            when (it.type) {
                Setting.Companion.TYPE.MANAGE_SUBSCRIPTION -> {
                    manageSubscription()
                }
                Setting.Companion.TYPE.LANGUAGE -> {
                    setLanguage()
                }

                Setting.Companion.TYPE.RATE -> {
                    rate()
                }

                Setting.Companion.TYPE.SHARE -> {
                    share()
                }

                Setting.Companion.TYPE.PRIVACY -> {
                    privacy()
                }

                Setting.Companion.TYPE.FEEDBACK -> {
                    feedback()
                }
            }
        })
        // The section must be registered with the adapter for its items to be displayed.
        adapter.addSection(sectionSetting)
        rvSetting.adapter = adapter
    }

    /**
     * Rows are listed in display order; the optional subscription row is added afterwards.
     */
    private fun publicSettingData() {
        val list = mutableListOf(
            Setting(
                Setting.Companion.TYPE.LANGUAGE,
                R.drawable.ic_language,
                R.string.language
            ),
            Setting(
                Setting.Companion.TYPE.RATE,
                R.drawable.ic_rate_us,
                R.string.rate_us
            ),
            Setting(
                Setting.Companion.TYPE.SHARE,
                R.drawable.ic_share_with_friend,
                R.string.share_with_friends
            ),
            Setting(
                Setting.Companion.TYPE.PRIVACY,
                R.drawable.ic_privacy,
                R.string.privacy
            ),
            Setting(
                Setting.Companion.TYPE.FEEDBACK,
                R.drawable.ic_feedback,
                R.string.feedback,
            )
        )
        // The purchase check runs only when this method runs. For a paid user, the row goes in at
        // index 0, so the five fixed rows become six with manage subscription on top.
        if (AppPurchase.getInstance().isPurchased)
            list.add(
                0,
                Setting(
                    Setting.Companion.TYPE.MANAGE_SUBSCRIPTION,
                    R.drawable.ic_premium,
                    R.string.manage_subscription
                )
            )

        // Replaces the section's contents with the assembled list.
        sectionSetting.set(
            list
        )
    }

    /**
     * Lists the localized name of every LanguageManager language and preselects the entry matching
     * the current locale's language code. The name picked in ChoiceDialog is turned back into a
     * code by getSymbolLanguage, and a Locale built from that code goes to updateLocale.
     */
    private fun setLanguage() {
        val languageNames = LanguageManager.getLanguages().map { getString(it.name) }
        val currentLanguage = with(LanguageManager) { getTextLanguage(
            LocaleHelper.getLocale(this@SettingActivity).language
        ) }

        ChoiceDialog(getString(R.string.language), languageNames, currentLanguage) {
            updateLocale(
                Locale(
                    with(LanguageManager) { getSymbolLanguage(
                        it
                    ) }
                )
            )
        }.showDialog(supportFragmentManager)
    }

    /**
     * Opens the store listing for this build's own application id.
     */
    private fun rate() {
        openPlayStoreApp(BuildConfig.APPLICATION_ID)
    }

    /**
     * Builds a plain-text share with the app name as subject and offers it through a chooser. The
     * IntentSender passed as the third argument is notified of the target the user picks.
     */
    private fun share() {
        val name = getString(R.string.app_name)

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, name)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey, check out app $name at: https://play.google.com/store/apps/details?id=com.aiart.imagegenerator.artcreator"
        )
        startActivity(
            Intent.createChooser(
                intent,
                name,
                createIntentSenderWithBroadcast()
            )
        )
    }

    private fun privacy() {
        PrivacyActivity.openPrivacyApp(this)
    }

    /**
     * Composes a support email. Its body starts with two blank lines and a divider, leaving room
     * for the user's message above the device details.
     */
    private fun feedback() {
        fun getFeedbackInfo(context: SettingActivity): String {
            return buildString {
                append("\n\n")
                append("----------------------------------------")
                append("\n")
                // Labels come from string resources, so they follow the current locale; values
                // come from Build.
                append("${context.getString(R.string.manufacturer)}: ${Build.MANUFACTURER}")
                append("\n")
                append("${context.getString(R.string.model)}: ${Build.MODEL}")
                append("\n")
                append("${context.getString(R.string.sdk)}: ${Build.VERSION.SDK_INT}")
                append("\n")
                append("${context.getString(R.string.app_version)}: 0.1.4.14")
            }
        }
        val subject: String = getString(R.string.feedback_title)
        val body: String = getFeedbackInfo(this)
        // Selector restricts the chooser to apps handling mailto:
        val selectorIntent = Intent(
            Intent.ACTION_SENDTO
        )
        selectorIntent.data = Uri.parse("mailto:")
        val emailIntent = Intent(
            Intent.ACTION_SENDTO
        )
        // EXTRA_EMAIL takes a String array of recipients, not a single String.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        emailIntent.selector = selectorIntent
        // The chooser lists only mail apps because of the mailto selector, and it reports the
        // chosen app through the same broadcast IntentSender as share.
        startActivity(
            Intent.createChooser(
                emailIntent,
                getString(R.string.app_name),
                createIntentSenderWithBroadcast()
            )
        )
    }
}
