// Replaces the accessors the kotlin-android-extensions plugin generates for layout activity_onboarding.
package kotlinx.android.synthetic.main.activity_onboarding

import android.app.Activity
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.velritra.core_feature.R
import com.velritra.core_feature.core.views.FontTextView

/**
 * Looks the view up on each access, unlike the plugin, which caches found views.
 */
val Activity.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)

val Activity.dotIndicator: DotsIndicator get() = findViewById(R.id.dotIndicator)

val Activity.tvNext: FontTextView get() = findViewById(R.id.tvNext)

val Activity.flAdsNative: FrameLayout get() = findViewById(R.id.flAdsNative)

val Activity.fl_adplaceholder: FrameLayout get() = findViewById(R.id.fl_adplaceholder)

val Activity.shimmer_container_native: ShimmerFrameLayout get() = findViewById(R.id.shimmer_container_native)
