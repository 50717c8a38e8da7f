/*
 * Shows device pictures either as a three-column grid of all images or as a vertical list of
 * albums, both fed by an injected view model. The toolbar arrows ask the view model for albums or
 * for all images. The observers then make the matching RecyclerView visible, hide the other one,
 * and submit the new list. Picking an image opens the drop-image screen, and the camera action
 * goes through the permission screen. Both carry the option that start() put into the arguments. A
 * banner ad is also requested into the fr_ads frame, with display gated by a remote config flag.
 */
package com.velritra.core_feature.function.gallery

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.velritra.core_feature.R
import com.velritra.core_feature.core.Constants
import com.velritra.core_feature.core.nonNullObserve
import com.velritra.core_feature.core.SingleTaskActivity
import com.velritra.core_feature.core.ToolbarAction
import com.velritra.core_feature.core.base.BaseSimpleFragment
import com.velritra.core_feature.core.base.SimpleFragmentToolbarBehavior
import com.velritra.core_feature.core.value
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.dropimage.DropImageFragment
import com.velritra.core_feature.function.permission.PermissionActivity
import com.velritra.core_feature.function.permission.PermissionContract
import javax.inject.Inject

class GalleryFragment : BaseSimpleFragment(R.layout.fragment_gallery), SimpleFragmentToolbarBehavior {

    /**
     * Stays null until setupView creates the helper, so it is only reached through safe calls.
     */
    private var bannerAdHelper: BannerAdHelper? = null
    @Inject
    lateinit var viewModel: GalleryContract.ViewModel

    /**
     * Filled in by initialise from the fragment arguments. It is passed unchanged to the
     * drop-image and camera screens, and it may be null.
     */
    private var option: OptionType? = null

    /**
     * Backs the grid. Both adapters send clicks to the same view model handlers.
     */
    private val picturesAdapter = GalleryAdapter({
        viewModel.onPictureSelected(it)
    }, onAlbumSelected = {
        viewModel.onAlbumSelected(it)
    })

    /**
     * A separate instance from picturesAdapter, so each list keeps its own contents when the view
     * switches.
     */
    private val albumAdapter = GalleryAdapter({
        viewModel.onPictureSelected(it)
    }, onAlbumSelected = {
        viewModel.onAlbumSelected(it)
    })

    override fun doInject() {
        appComponent.inject(this)
    }

    override fun setupView(view: View) {
        requireView().findViewById<RecyclerView>(R.id.rvAllImage).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = picturesAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rvAlbum).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = albumAdapter
        }

        // Created here because the helper needs the fr_ads container from the inflated view.
        bannerAdHelper = initBannerAd()
        bannerAdHelper?.setBannerContentView(requireView().findViewById<FrameLayout>(R.id.fr_ads))
        bannerAdHelper?.requestAds(BannerAdParam.Request.create())
    }

    override fun initialise() {
        // The safe cast yields null instead of throwing when the argument is missing or of another
        // type.
        option = arguments?.getSerializable(ARG_OPTION) as? OptionType
        // All images are the first view shown. Albums load only after the down arrow is pressed.
        viewModel.getAllImages()
    }

    override fun onActionArrowDownClicked() {
        viewModel.getAlbums()
    }

    override fun onActionArrowUpClicked() {
        viewModel.getAllImages()
    }

    override fun observeViewModel() = with(viewModel) {
        // Each emitted picture opens DropImageFragment together with the current option.
        selectedPicture.nonNullObserve(this@GalleryFragment) {
            DropImageFragment.start(requireActivity(), it, this@GalleryFragment.option)
        }
        pictureContents.nonNullObserve(this@GalleryFragment) {
            requireView().findViewById<RecyclerView>(R.id.rvAllImage).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvAlbum).visibility = View.GONE
            // The empty list is submitted first so that the next list replaces the contents
            // outright rather than being diffed item by item against the previous one.
            picturesAdapter.submitList(listOf())
            picturesAdapter.submitList(it)
        }

        pictureFolderContents.nonNullObserve(this@GalleryFragment) {
            requireView().findViewById<RecyclerView>(R.id.rvAllImage).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvAlbum).visibility = View.VISIBLE
            // Same clear-then-submit step as the grid, applied to the album list.
            albumAdapter.submitList(listOf())
            albumAdapter.submitList(it)
        }
    }

    override fun onActionBackClicked() {
        activity?.onBackPressed()
    }

    override fun onActionCameraClicked() {
        // The camera is reached through PermissionActivity, which is asked for the camera
        // permission and given Camera as its destination.
        PermissionActivity.start(
            requireActivity(),
            PermissionActivity.PERMISSION_CAMERA,
            PermissionContract.Destination.Camera,
            option
        )
    }

    private fun initBannerAd(): BannerAdHelper {
        return BannerAdHelper(
            requireActivity(), this, BannerAdConfig(
                unitId = "YOUR_BANNER_AD_UNIT_ID",
                isShowAds = Firebase.remoteConfig.getBoolean(Constants.RC_BANNER).value(),
                isAutoTracking = true,
            ),
        )
    }

    companion object {
        private const val ARG_OPTION = "ARG_OPTION"
        /**
         * The bundle stores the option under ARG_OPTION, which is the key initialise reads it back
         * from.
         */
        private fun data(option: OptionType?): Bundle {
            return bundleOf(ARG_OPTION to option)
        }

        /**
         * Builds a SingleTaskActivity intent with the album title, camera and filter toolbar
         * actions, this fragment's class name, and the option bundle, then starts it.
         */
        fun start(context: Context, option: OptionType?) {
            val title = context.getString(R.string.album_page_title)
            val actions = listOf(
                ToolbarAction.CAMERA,
                ToolbarAction.FILTER
            )
            val className = GalleryFragment::class.java.name
            val intent = SingleTaskActivity.buildIntent(
                context, title, actions, className, data(option)
            )
            context.startActivity(intent)
        }
    }

}
