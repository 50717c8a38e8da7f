// Stand-in for the com.ads.control ad and billing library (not served here): no banner ever loads.
package com.ads.control.helper.banner.params

sealed class BannerAdParam {
    object Request : BannerAdParam() {
        fun create(): Request = this
    }
}
