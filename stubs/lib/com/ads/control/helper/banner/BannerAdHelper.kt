// Stand-in for the com.ads.control ad and billing library (not served here): no banner ever loads.
package com.ads.control.helper.banner

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ads.control.helper.banner.params.BannerAdParam

class BannerAdConfig(
    val unitId: String,
    val isShowAds: Boolean,
    val isAutoTracking: Boolean
)

/**
 * No banner ever loads, so the content view is left as the layout has it.
 */
class BannerAdHelper(
    private val mActivity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val config: BannerAdConfig
) {
    fun setBannerContentView(contentView: FrameLayout) = Unit

    fun requestAds(param: BannerAdParam) = Unit
}
