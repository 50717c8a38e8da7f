package com.velritra.core_feature.function.handlepicture

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.core.base.dialog.ConfirmDialog
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.pictureresult.PictureResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class HandlePictureFragmentTest : AppTest() {
    private fun generate(file: File): SimpleFragmentActivity {
        HandlePictureFragment.start(launch<SimpleFragmentActivity>().get(), Uri.fromFile(file), OptionType.ANIME)
        return launch<SimpleFragmentActivity>(nextStarted()!!).get()
    }

    @Test
    fun uploadedPhotoOpensResults() {
        val file = File(app.cacheDir, "face.png")
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val activity = generate(file)
        waitFor { activity.isFinishing }
        val next = nextStarted()!!
        assertEquals(PictureResultFragment::class.java.name, next.getStringExtra("arg_fragment_class"))
        assertEquals(app.getString(R.string.anime_title), next.getStringExtra("arg_title"))
        assertTrue(next.getBundleExtra("arg_fragment_data")!!.getString("ARG_AI_PICTURE_RESULT")!!.contains("style_id"))
    }

    @Test
    fun noFaceShowsErrorAndReselect_closeAsksToConfirm() {
        val file = File(app.cacheDir, "note.png").apply { writeText("not an image") }
        val activity = generate(file)
        val error = activity.findViewById<View>(R.id.tvError)
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnReselect).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.groupAnimation).visibility)

        activity.findViewById<View>(R.id.ivClose).performClick()
        idle()
        val fragment = activity.supportFragmentManager.fragments.first()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        assertEquals(app.getString(R.string.exit_without_saving),
            dialog.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
        assertTrue(!activity.isFinishing)
        dialog.requireView().findViewById<View>(R.id.tvPositive).performClick()
        assertTrue(activity.isFinishing)
    }
}
