/*
 * Checks SharePictureFragment on an image put into MediaStore through the stub provider. The
 * screen shows the picture and a custom toast, shares the uri through a chooser, and goes home
 * with clear-top. Its share dialog reports each option by toast and then dismisses itself. The
 * last case recreates the host to check that the dialog is restored and still reaches the
 * recreated fragment.
 */
package com.velritra.core_feature.function.sharepicture

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.function.home.HomeActivity
import com.velritra.core_feature.function.open
import com.velritra.core_feature.function.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.MediaStoreProvider

class SharePictureFragmentTest : AppTest() {
    /**
     * Lazy so the image is added once, when a test first needs it, and the same uri can later be
     * compared with the share extra.
     */
    private val saved: Uri by lazy { MediaStoreProvider.addImage(app, "DCIM", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)) }
    private fun openShare() = open { SharePictureFragment.start(it, saved) }

    @Test
    fun showsPictureAndToast_sharesIt_backToHomeClears() {
        val activity = openShare()
        waitFor { activity.findViewById<ImageView>(R.id.ivPicture).drawable != null }
        // A non-null view means the toast uses a custom layout rather than plain text.
        assertNotNull(ShadowToast.getLatestToast().view)

        activity.findViewById<View>(R.id.btnShare).performClick()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The chooser wraps a SEND intent whose EXTRA_STREAM is exactly the saved uri.
        assertEquals(saved, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        activity.findViewById<View>(R.id.btnBackToHome).performClick()
        val home = nextStarted()!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TOP must be set so going home drops the screens above it.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun shareDialogOptionsReportAndDismiss() {
        val fragment = openShare().screen as SharePictureFragment
        // Each share button mapped to the toast text it must produce.
        val options = mapOf(R.id.ivInstagram to "onShareInstagram", R.id.ivFacebook to "onShareFacebook",
            R.id.ivTiktok to "onShareTiktok", R.id.ivCopyLink to "onCopyLink")
        for ((id, text) in options) {
            // The dialog is opened again on each round because every option dismisses it.
            fragment.viewModel.openShareDialog()
            idle()
            val dialog = fragment.childFragmentManager.findFragmentByTag(ShareDialog.TAG) as ShareDialog
            dialog.requireView().findViewById<View>(id).performClick()
            idle()
            assertEquals(text, ShadowToast.getTextOfLatestToast())
            assertNull(fragment.childFragmentManager.findFragmentByTag(ShareDialog.TAG))
        }
    }

    @Test
    fun shareDialogComesBackAfterRecreationAndStillReports() {
        // Started by hand rather than through open so the ActivityController is kept, since
        // recreate needs it.
        SharePictureFragment.start(launch<SimpleFragmentActivity>().get(), saved)
        val controller = launch<SimpleFragmentActivity>(nextStarted()!!)
        (controller.get().screen as SharePictureFragment).viewModel.openShareDialog()
        idle()
        // Recreation rebuilds the activity and its fragment; the dialog must come back in the new
        // fragment's child fragment manager.
        controller.recreate()
        val fragment = controller.get().screen as SharePictureFragment
        val dialog = fragment.childFragmentManager.findFragmentByTag(ShareDialog.TAG) as ShareDialog
        dialog.requireView().findViewById<View>(R.id.ivTiktok).performClick()
        // The restored dialog still reports to the recreated fragment, which shows the same toast.
        assertEquals("onShareTiktok", ShadowToast.getTextOfLatestToast())
    }
}
