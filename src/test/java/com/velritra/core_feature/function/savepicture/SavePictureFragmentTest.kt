/*
 * Exercises SavePictureFragment against the test server. openSave uploads an anime list and opens
 * the screen with list[1] as the style and list[0] as the origin. One case waits for the style to
 * load, switches the mini view to the original, saves, then follows the share intent into
 * MediaStore to compare pixels. Another checks that leaving through collections or back first asks
 * for confirmation. The last stops the server so retrieval fails.
 */
package com.velritra.core_feature.function.savepicture

import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.core.SingleTaskActivity
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.domain.imagegen.ImageGen
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.confirmDialog
import com.velritra.core_feature.function.gallery.GalleryFragment
import com.velritra.core_feature.function.open
import com.velritra.core_feature.function.photo
import com.velritra.core_feature.function.screen
import com.velritra.core_feature.function.sharepicture.SharePictureFragment
import com.velritra.core_feature.function.uploaded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL
import javax.imageio.ImageIO

class SavePictureFragmentTest : AppTest() {
    /**
     * Set by openSave and read again afterwards to fetch the style image for the pixel comparison.
     */
    private lateinit var list: List<ImageGen>

    private fun openSave(stopServer: Boolean = false): SimpleFragmentActivity {
        list = uploaded(OptionType.ANIME)
        // The server is stopped after uploaded has already returned its list but before the screen
        // opens, so only the fragment's own loading meets the stopped server.
        if (stopServer) server.stop()
        return open { SavePictureFragment.start(it, list[1], list[0], OptionType.ANIME, Uri.fromFile(photo())) }
    }

    @Test
    fun showsStyleUntilDone_switchShowsOriginal_checkSavesAndOpensShare() {
        val activity = openSave()
        // Loading happens off the main flow, so the test polls until the animation group is gone
        // and the picture has a drawable.
        waitFor { activity.findViewById<View>(R.id.groupAnimation).visibility == View.GONE }
        waitFor { activity.findViewById<ImageView>(R.id.ivPicture).drawable != null }
        val mini = activity.findViewById<ImageView>(R.id.ivMini)
        // The mini preview starts hidden and becomes visible only after the switch is pressed.
        assertFalse(mini.visibility == View.VISIBLE)
        activity.findViewById<View>(R.id.scMiniImage).performClick()
        assertEquals(View.VISIBLE, mini.visibility)
        waitFor { mini.drawable != null }

        activity.findViewById<View>(R.id.ivCheck).performClick()
        // Saving ends this screen and starts the share one. Waiting for finishing makes sure the
        // save has completed before the started intent is read.
        waitFor { activity.isFinishing }
        val share = nextStarted()!!
        assertEquals(SharePictureFragment::class.java.name, share.getStringExtra("arg_fragment_class"))
        val saved = share.getBundleExtra("arg_fragment_data")!!.getParcelable<Uri>("ARG_PICTURE_URI")!!
        app.contentResolver.query(saved, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            // The saved entry's display name must start with AiCartoon.
            assertTrue(it.getString(0).startsWith("AiCartoon"))
        }
        // The style image is read straight from its server URL, so it can be compared with what
        // was written to storage.
        val style = ImageIO.read(URL(list[1].imageUrl))
        val picture = app.contentResolver.openInputStream(saved)!!.use { ImageIO.read(it) }
        // Compares every pixel within the style's bounds, column by column; the saved picture is
        // read at the same coordinates.
        val pixels = (0 until style.width).flatMap { x -> (0 until style.height).map { y -> picture.getRGB(x, y) == style.getRGB(x, y) } }
        // The first pixel in that order is (0, 0) and must match, showing the style itself was
        // saved, while at least one other pixel must differ.
        assertTrue(pixels.first())
        assertTrue(pixels.any { !it }) // the watermark
    }

    @Test
    fun collectionsAndBackAskToConfirm() {
        val activity = openSave()
        // Checks the confirm dialog's message against the given string, accepts it, then lets the
        // resulting work run.
        fun confirm(content: Int) = activity.screen.confirmDialog()!!.requireView().run {
            assertEquals(app.getString(content), findViewById<TextView>(R.id.tvContent).text.toString())
            findViewById<View>(R.id.tvPositive).performClick()
            idle()
        }
        activity.findViewById<View>(R.id.ivCollections).performClick()
        idle()
        confirm(R.string.you_will_lose_all_your_progress)
        val gallery = nextStarted()!!
        assertEquals(SingleTaskActivity::class.java.name, gallery.component!!.className)
        assertEquals(GalleryFragment::class.java.name, gallery.getStringExtra("arg_fragment_class"))
        // Going to the gallery leaves the save screen open.
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        confirm(R.string.you_will_lose_all_your_progress)
        // After the same confirmation, back closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedRetrievalShowsFailDialog() {
        val activity = openSave(stopServer = true)
        waitFor { activity.screen.confirmDialog() != null }
        val dialog = activity.screen.confirmDialog()!!
        // The failure dialog cannot be cancelled and has no negative button, so its only choice
        // closes the screen.
        assertFalse(dialog.isCancelable)
        dialog.requireView().run {
            assertEquals(app.getString(R.string.ms_fail_common), findViewById<TextView>(R.id.tvContent).text.toString())
            assertEquals(View.GONE, findViewById<View>(R.id.tvNegative).visibility)
            findViewById<View>(R.id.tvPositive).performClick()
        }
        assertTrue(activity.isFinishing)
    }
}
