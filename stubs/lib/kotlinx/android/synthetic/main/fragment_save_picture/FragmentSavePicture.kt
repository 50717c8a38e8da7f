// Replaces the accessors the kotlin-android-extensions plugin generates for layout fragment_save_picture.
package kotlinx.android.synthetic.main.fragment_save_picture

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.velritra.core_feature.R

/**
 * Throws when the fragment has no view, where the plugin's accessor gives null, and caches
 * nothing, unlike the plugin.
 */
val Fragment.ivToonAi: AppCompatImageView get() = requireView().findViewById(R.id.ivToonAi)

val Fragment.scMiniImage: SwitchCompat get() = requireView().findViewById(R.id.scMiniImage)

val Fragment.groupAnimation: Group get() = requireView().findViewById(R.id.groupAnimation)

val Fragment.ivPicture: AppCompatImageView get() = requireView().findViewById(R.id.ivPicture)

val Fragment.ivMini: AppCompatImageView get() = requireView().findViewById(R.id.ivMini)

val Fragment.flAdsNative: FrameLayout get() = requireView().findViewById(R.id.flAdsNative)

val Fragment.fl_adplaceholder: FrameLayout get() = requireView().findViewById(R.id.fl_adplaceholder)

val Fragment.shimmer_container_native: ShimmerFrameLayout get() = requireView().findViewById(R.id.shimmer_container_native)
