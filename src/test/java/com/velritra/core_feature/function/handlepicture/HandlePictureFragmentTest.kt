/*
 * Runs the generation screen through the `open` helper. A real PNG must lead to the screen
 * finishing and starting PictureResultFragment with the anime title and a serialized result. No
 * records may reach the logger named after OkHttpClient while the request runs. A file that does
 * not decode must show the error and reselect views and hide the animation. Closing must then ask
 * for confirmation before finishing.
 */
package com.velritra.core_feature.function.handlepicture

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.confirmDialog
import com.velritra.core_feature.function.open
import com.velritra.core_feature.function.photo
import com.velritra.core_feature.function.pictureresult.PictureResultFragment
import com.velritra.core_feature.function.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowBitmapFactory
import java.io.File
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient

class HandlePictureFragmentTest : AppTest() {
    /**
     * Starts the screen as the app does and returns the activity that hosts it.
     */
    private fun generate(file: File) = open { HandlePictureFragment.start(it, Uri.fromFile(file), OptionType.ANIME) }

    @Test
    fun uploadedPhotoOpensResults_andAReleaseBuildLogsNoTraffic() {
        val logged = mutableListOf<String>()
        // Collects each published record's message so the test can require that none were logged.
        val log = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() = Unit
            override fun close() = Unit
        }
        // Records that OkHttp's platform logging publishes under this name reach the handler; it
        // is removed right after the wait so later tests are unaffected.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(log)
        val activity = generate(photo())
        // Finishing marks that the request completed and the next screen was started.
        waitFor { activity.isFinishing }
        Logger.getLogger(OkHttpClient::class.java.name).removeHandler(log)
        assertEquals(emptyList<String>(), logged)
        val next = nextStarted()!!
        assertEquals(PictureResultFragment::class.java.name, next.getStringExtra("arg_fragment_class"))
        assertEquals(app.getString(R.string.anime_title), next.getStringExtra("arg_title"))
        // Checks a fragment of the serialized result string rather than parsing it.
        assertTrue(next.getBundleExtra("arg_fragment_data")!!.getString("ARG_AI_PICTURE_RESULT")!!.contains("\"styleId\":25"))
    }

    @Test
    fun noFaceShowsErrorAndReselect_closeAsksToConfirm() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // a file that is no image does not decode, as on a device
        val activity = generate(File(app.cacheDir, "note.png").apply { writeText("not an image") })
        val error = activity.findViewById<View>(R.id.tvError)
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnReselect).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.groupAnimation).visibility)

        activity.findViewById<View>(R.id.ivClose).performClick()
        idle()
        // The dialog is looked up among the screen fragment's child fragments; the `!!` fails if
        // there is none or more than one.
        val dialog = activity.screen.confirmDialog()!!
        assertEquals(app.getString(R.string.exit_without_saving),
            dialog.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
        // The close click alone only asks; the activity finishes only on the positive button.
        assertFalse(activity.isFinishing)
        dialog.requireView().findViewById<View>(R.id.tvPositive).performClick()
        assertTrue(activity.isFinishing)
    }
}
