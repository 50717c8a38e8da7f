/*
 * Walks the crop step end to end. An image is added to the stub media store, DropImageFragment is
 * started for it, and its crop request is launched as ExtendCroppyActivity. After Apply is
 * clicked, the crop's result is fed back to the drop host. That host must then start
 * HandlePictureFragment with the cropped URI and the original option, and finish.
 */
package com.velritra.core_feature.function.crop_image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.dropimage.DropImageFragment
import com.velritra.core_feature.function.handlepicture.HandlePictureFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.MediaStoreProvider

class ExtendCroppyActivityTest : AppTest() {
    /**
     * Depth-first search of the view tree for a Button whose text matches exactly; returns the
     * first match in child order, or null.
     */
    private fun View.button(text: String): Button? = when {
        this is Button && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).button(text) }
        else -> null
    }

    @Test
    fun applyReturnsCroppedImageAndOpensGeneration() {
        // The source is 40×30, so a crop applied without changes should keep those dimensions.
        val source = MediaStoreProvider.addImage(app, "DCIM/Camera", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        DropImageFragment.start(launch<SimpleFragmentActivity>().get(), source, OptionType.CARICATURE)
        val drop = launch<SimpleFragmentActivity>(nextStarted()!!).get()
        val request = shadowOf(drop).nextStartedActivityForResult.intent

        val crop = launch<ExtendCroppyActivity>(request).get()
        // The `!!` fails the test if no button labelled Apply exists.
        crop.window.decorView.button("Apply")!!.performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        assertTrue(crop.isFinishing)
        val cropped = shadowOf(crop).resultIntent.data!!
        // The result data is a file URI, so its path can be decoded straight from disk.
        val bitmap = BitmapFactory.decodeFile(cropped.path)
        assertEquals(40 to 30, bitmap.width to bitmap.height)

        // Drains intents queued earlier, so the next one read is the one the crop result triggers.
        generateSequence { nextStarted() }.toList()
        // Hands the crop activity's own result intent to the drop host as the answer to its
        // request.
        shadowOf(drop).receiveResult(request, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        val generate = nextStarted()!!
        assertEquals(HandlePictureFragment::class.java.name, generate.getStringExtra("arg_fragment_class"))
        val data = generate.getBundleExtra("arg_fragment_data")!!
        assertEquals(cropped, data.getParcelable<Uri>("ARG_DROP_IMAGE_URI"))
        // The option given to `start` must arrive unchanged at the generation screen.
        assertEquals(OptionType.CARICATURE, data.getSerializable("ARG_OPTION"))
        assertTrue(drop.isFinishing)
    }
}
