/*
 * Hosts the crop screen for a CropRequest passed in the launch intent and returns the saved
 * image's Uri as the activity result. On first creation it adds an ImageCropFragment. The
 * fragment's apply click hands the cropped bitmap to CroppyActivityViewModel. The next
 * saveBitmapLiveData emission sets RESULT_OK with that Uri and finishes, while cancel finishes
 * with RESULT_CANCELED. Separately, init loads a banner ad into fr_ads.
 */
package com.velritra.core_feature.function.crop_image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.lyrebirdstudio.croppylib.main.CropRequest
import com.lyrebirdstudio.croppylib.main.CroppyActivityViewModel
import com.lyrebirdstudio.croppylib.ui.ImageCropFragment
import com.velritra.core_feature.R
import com.velritra.core_feature.core.Constants
import com.velritra.core_feature.core.base.BaseActivity
import com.velritra.core_feature.core.value

class ExtendCroppyActivity : BaseActivity() {
  override val layoutId: Int = R.layout.activity_croppy_extend

  private lateinit var viewModel: CroppyActivityViewModel

  private var bannerAdHelper: BannerAdHelper? = null

  override fun init() {
    bannerAdHelper = initBannerAd()
    // initBannerAd always returns a non-null helper, so the !! calls here cannot fail.
    bannerAdHelper!!.setBannerContentView(findViewById<FrameLayout>(R.id.fr_ads))
    bannerAdHelper!!.requestAds(BannerAdParam.Request.create())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel = ViewModelProviders.of(this).get(
      CroppyActivityViewModel::class.java
    )

    // A missing extra falls back to CropRequest.empty(), so the fragment still receives a request.
    val cropRequest = intent.getParcelableExtra<CropRequest>(
      KEY_CROP_REQUEST
    ) ?: CropRequest.empty()

    // The fragment is added only on first creation, so recreation does not stack a second crop
    // fragment on the container.
    if (savedInstanceState == null) {
      val newFragment =
        ImageCropFragment.newInstance(cropRequest)

      newFragment.setOnApplyClicked {
        viewModel.saveBitmap(cropRequest, it)
      }
      newFragment.setOnCancelClicked {
        setResult(Activity.RESULT_CANCELED)
        finish()
      }

      supportFragmentManager.beginTransaction().add(
        R.id.containerCroppy, newFragment
      ).commitAllowingStateLoss()
    }

    // This is observed on every creation, outside the savedInstanceState check, so the result is
    // delivered after recreation too.
    viewModel.saveBitmapLiveData.observe(this) {
      val intent = Intent().apply {
        data = it
      }
      setResult(Activity.RESULT_OK, intent)
      finish()
    }
  }

  private fun initBannerAd(): BannerAdHelper {
    // Whether the banner is enabled comes from the remote config key Constants.RC_BANNER.
    val configBanner =
      BannerAdConfig(
        "ca-app-pub-0000000000000000/0000000000",
        Firebase.remoteConfig.getBoolean(Constants.RC_BANNER).value(),
        true
      )
    return BannerAdHelper(this, this, configBanner)
  }

  companion object {
    private const val KEY_CROP_REQUEST = "KEY_CROP_REQUEST"
    /**
     * This packs the request under KEY_CROP_REQUEST, the same key onCreate reads back.
     */
    fun newIntent(context: Context, cropRequest: CropRequest): Intent {
      val intent = Intent(context, ExtendCroppyActivity::class.java)
      val bundle = Bundle()
      bundle.putParcelable(KEY_CROP_REQUEST, cropRequest)
      intent.putExtras(bundle)
      return intent
    }
  }
}
