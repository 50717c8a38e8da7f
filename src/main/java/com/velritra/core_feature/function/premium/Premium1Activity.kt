/*
 * Shows a subscription screen: init builds a single-selection list, wires the click handlers, then
 * fills the list with two plans and preselects the first. Continue passes the selected plan's id
 * to startPayment, which registers a purchase listener, disables app-open resume handling and
 * calls subscribe. Each of the three purchase callbacks calls setDefaultAdsOpenResume, and only a
 * completed purchase closes the screen. Close finishes directly, and the privacy and terms links
 * open PrivacyActivity.
 */
package com.velritra.core_feature.function.premium

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.admob.AppOpenManager
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.PurchaseListener
import com.velritra.core_feature.R
import com.velritra.core_feature.core.setDefaultAdsOpenResume
import com.velritra.core_feature.core.setOpacityClick
import com.velritra.core_feature.core.toast
import com.velritra.core_feature.core.value
import com.velritra.core_feature.core.base.BaseActivity
import com.velritra.core_feature.core.multiviewadapter.ListSection
import com.velritra.core_feature.core.multiviewadapter.MultiViewAdapter
import com.velritra.core_feature.core.multiviewadapter.util.Mode
import com.velritra.core_feature.core.views.FontTextView
import com.velritra.core_feature.function.premium.binders.PremiumBinder
import com.velritra.core_feature.function.privacy.PrivacyActivity

class Premium1Activity : BaseActivity(){

    override val layoutId: Int = R.layout.activity_premium_1

    /**
     * Created lazily once, so the adapter, setupData and the Continue handler all work on the same
     * section.
     */
    private val sectionPremium by lazy {
        ListSection<ModelSub>()
    }


    override fun init() {
        setRecyclerView()
        event()
        setupData()
    }


    private fun setupData() {
        sectionPremium.set(
            listOf(
                ModelSub(
                    subId = "aiartwork.vip.monthly",
                    subName = R.string.monthly,
                    saleOff = "Save 50%",
                    percentSale = 0.5
                ),
                ModelSub(
                    subId = "aiartwork.vip.yearly",
                    subName = R.string.yearly,
                    saleOff = "Save 35%",
                    percentSale = 0.65
                )
            )
        )
        sectionPremium.toggleCurrentSelection(0) // Select the first item by default.
    }

    private fun setRecyclerView() {
        findViewById<RecyclerView>(R.id.rvSub).run {
            layoutManager = LinearLayoutManager(context)
            adapter =
                MultiViewAdapter().apply {
                    registerItemBinders(PremiumBinder())
                    addSection(sectionPremium)
                    // With single selection, getSelectedItems in the Continue handler is expected
                    // to hold at most one plan.
                    selectionMode = Mode.SINGLE
                }
        }
    }


    private fun event() {
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }
        findViewById<FontTextView>(R.id.tvContinue).setOpacityClick {
            // If nothing is selected, firstOrNull gives null, and that null id still goes through
            // value() into startPayment.
            val sub = sectionPremium.getSelectedItems().firstOrNull()
            startPayment(sub?.subId.value())
        }
        findViewById<FontTextView>(R.id.tvPrivacy).setOnClickListener {
            PrivacyActivity.openPrivacySub(this)
        }
        findViewById<FontTextView>(R.id.tvTermOfUse).setOnClickListener {
            PrivacyActivity.openTermOfUseSub(this)
        }
    }

    /**
     * The listener is registered before subscribe is called, so the callbacks are in place when
     * this purchase reports back.
     */
    private fun startPayment(subsID: String) {
        // Set listen and event user buy it.
        AppPurchase.getInstance().setPurchaseListener(object : PurchaseListener {
            override fun onProductPurchased(productId: String?, transactionDetails: String?) {
                // Purchase completed.
                setDefaultAdsOpenResume()
                // Only the success path closes the screen; an error shows a toast and a cancel
                // leaves the user on the plan list.
                finish()
            }

            override fun displayErrorMessage(message: String?) {
                // Purchase failed: show the error.
                setDefaultAdsOpenResume()
                toast(message.value())
            }

            override fun onUserCancelBilling() {
                // User cancelled the purchase.
                setDefaultAdsOpenResume()
                // Cancellation only logs to standard output; the selection is untouched, so the
                // user can tap Continue again.
                println("debug: onUserCancelBilling")
            }
        })

        // Disable ads open app resume.
        AppOpenManager.getInstance().disableAppResume()

        // Call handle payment.
        println("debug: ${AppPurchase.getInstance().subscribe(this, subsID)}")
    }

}
