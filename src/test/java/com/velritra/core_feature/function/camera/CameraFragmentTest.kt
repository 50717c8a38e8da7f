/*
 * Runs the camera screen the way the app starts it: `start` is called from a host, the started
 * intent is relaunched, and the image-capture request it makes is read through the Robolectric
 * shadow. Results are then fed back with `receiveResult`. A cancelled capture must finish the host
 * and start nothing. An OK result must start DropImageFragment with the same output URI and
 * finish.
 */
package com.velritra.core_feature.function.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.dropimage.DropImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CameraFragmentTest : AppTest() {
    /**
     * Returns the hosting activity and the capture intent it requested for a result, after
     * checking that intent's action.
     */
    private fun openCamera(): Pair<SimpleFragmentActivity, Intent> {
        CameraFragment.start(launch<SimpleFragmentActivity>().get(), OptionType.ANIME)
        val host = launch<SimpleFragmentActivity>(nextStarted()!!).get()
        val capture = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        return host to capture
    }

    /**
     * Drains every queued started intent and keeps only explicit ones, those with a component, so
     * the implicit capture intent is left out.
     */
    private fun startedApp() = generateSequence { nextStarted() }.filter { it.component != null }.toList()

    // One method: FileProvider caches its roots per process, and each test gets a new files dir.
    @Test
    fun cancelledCaptureClosesAndTakenPictureGoesToCrop() {
        val (cancelled, cancelledCapture) = openCamera()
        // Drains what opening queued, so the later check sees only what the result started.
        startedApp()
        shadowOf(cancelled).receiveResult(cancelledCapture, Activity.RESULT_CANCELED, null)
        assertTrue(cancelled.isFinishing)
        assertEquals(emptyList<Intent>(), startedApp())

        val (host, capture) = openCamera()
        // EXTRA_OUTPUT is where the camera writes the photo; the result intent carries no data, so
        // the same URI must reach the next screen.
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        startedApp()
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, Intent())
        // `single` fails if the OK result starts anything other than exactly one explicit intent.
        val drop = startedApp().single()
        assertEquals(DropImageFragment::class.java.name, drop.getStringExtra("arg_fragment_class"))
        assertEquals(photo, drop.getBundleExtra("arg_fragment_data")!!.getParcelable<Uri>("ARG_IMAGE_URI"))
        assertTrue(host.isFinishing)
    }
}
