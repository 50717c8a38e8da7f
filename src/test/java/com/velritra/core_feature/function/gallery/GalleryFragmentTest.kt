/*
 * Exercises the gallery screen over the stub media store, using two images in Pictures/Trip and
 * one in DCIM/Camera. The all-images list must show three items, and the arrow must swap to an
 * album list of two with image counts. Tapping Trip must filter to its two images and show the
 * image list again. Tapping an image must start DropImageFragment, which in turn requests a crop
 * of that same URI.
 */
package com.velritra.core_feature.function.gallery

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lyrebirdstudio.croppylib.main.CropRequest
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.core.SingleTaskActivity
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.crop_image.ExtendCroppyActivity
import com.velritra.core_feature.function.dropimage.DropImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.MediaStoreProvider

class GalleryFragmentTest : AppTest() {
    /**
     * A fixed 480×3000 size makes the list bind rows so view holders can be looked up by position.
     */
    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 3000)
    }

    @Test
    fun listsStoreImagesSwitchesToAlbumsAndPickOpensCrop() {
        val picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // The same bitmap added twice gives two separate entries, which makes the Trip album count
        // 2.
        val trip = listOf(MediaStoreProvider.addImage(app, "Pictures/Trip", picture),
            MediaStoreProvider.addImage(app, "Pictures/Trip", picture))
        MediaStoreProvider.addImage(app, "DCIM/Camera", picture)
        GalleryFragment.start(launch<SimpleFragmentActivity>().get(), OptionType.ANIME)
        // GalleryFragment is hosted in SingleTaskActivity, not the plain fragment activity.
        val gallery = launch<SingleTaskActivity>(nextStarted()!!).get()
        val all = gallery.findViewById<RecyclerView>(R.id.rvAllImage)
        val albums = gallery.findViewById<RecyclerView>(R.id.rvAlbum)
        waitFor { all.adapter!!.itemCount == 3 }

        gallery.findViewById<View>(R.id.ivArrowDown).performClick()
        waitFor { albums.visibility == View.VISIBLE && albums.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, all.visibility)
        // Album order is not fixed, so the Trip row is found by name; `single` fails if neither
        // row or both rows carry that name.
        val tripRow = (0..1).map { albums.laidOut().findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tvAlbumName).text == "Trip" }
        assertEquals("2", tripRow.findViewById<TextView>(R.id.tvSize).text.toString())

        tripRow.performClick()
        waitFor { all.adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, all.visibility)
        // Laid out again after filtering so the new rows are bound before one is picked.
        val picked = all.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
        picked.performClick()
        idle()
        val drop = nextStarted()!!
        assertEquals(SimpleFragmentActivity::class.java.name, drop.component?.className)
        assertEquals(DropImageFragment::class.java.name, drop.getStringExtra("arg_fragment_class"))
        val uri = drop.getBundleExtra("arg_fragment_data")!!.getParcelable<Uri>("ARG_IMAGE_URI")
        // Order within the album is not fixed, so any of the two Trip images is accepted.
        assertTrue(uri in trip)

        // Launching the drop screen makes it start its crop request at once.
        launch<SimpleFragmentActivity>(drop)
        val crop = nextStarted()!!
        assertEquals(ExtendCroppyActivity::class.java.name, crop.component?.className)
        // The crop request is parcelled under KEY_CROP_REQUEST and must carry the picked URI as
        // its source.
        assertEquals(uri, crop.getParcelableExtra<CropRequest>("KEY_CROP_REQUEST")!!.sourceUri)
    }
}
