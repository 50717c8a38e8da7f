/*
 * Drives PermissionActivity the way another screen would start it, then checks which screen it
 * sends the user to. Each case calls PermissionActivity.start from a SimpleFragmentActivity,
 * launches the intent that call fired and reads the next started intent. With the permission
 * already granted, the activity must forward to the destination's host and fragment and then
 * finish. After a denial or a dismissed dialog, it must finish and start nothing that names a
 * component.
 */
package com.velritra.core_feature.function.permission

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.content.pm.PackageManager
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.core.SingleTaskActivity
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.domain.option.OptionType
import com.velritra.core_feature.function.camera.CameraFragment
import com.velritra.core_feature.function.gallery.GalleryFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PermissionActivityTest : AppTest() {
    /**
     * The first launch only provides a host for start. The intent that host fires is read back
     * with nextStarted() and launched in turn, so the activity under test gets exactly the extras
     * a real caller sends: permission code, destination and OptionType.PIXAR.
     */
    private fun open(permission: Int, destination: PermissionContract.Destination): PermissionActivity {
        PermissionActivity.start(launch<SimpleFragmentActivity>().get(), permission, destination, OptionType.PIXAR)
        return launch<PermissionActivity>(nextStarted()!!).get()
    }

    @Test
    fun grantedOpensItsDestinationAndCloses() {
        // Both permissions are granted on the application shadow before launch, so no request is
        // needed and the very next started intent is the destination itself.
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES, CAMERA)
        val forGallery = open(PermissionActivity.PERMISSION_STORAGE, PermissionContract.Destination.Gallery)
        val gallery = nextStarted()!!
        assertEquals(SingleTaskActivity::class.java.name, gallery.component?.className)
        assertEquals(GalleryFragment::class.java.name, gallery.getStringExtra("arg_fragment_class"))
        // The option given to start reaches the gallery fragment's arguments unchanged, under
        // ARG_OPTION, inside the arg_fragment_data bundle.
        assertEquals(OptionType.PIXAR, gallery.getBundleExtra("arg_fragment_data")!!.getSerializable("ARG_OPTION"))
        assertTrue(forGallery.isFinishing)

        val forCamera = open(PermissionActivity.PERMISSION_CAMERA, PermissionContract.Destination.Camera)
        val camera = nextStarted()!!
        // Gallery opens in SingleTaskActivity while camera opens in SimpleFragmentActivity, so the
        // host class is checked per destination along with the fragment class.
        assertEquals(SimpleFragmentActivity::class.java.name, camera.component?.className)
        assertEquals(CameraFragment::class.java.name, camera.getStringExtra("arg_fragment_class"))
        assertTrue(forCamera.isFinishing)
    }

    @Test
    fun deniedOrDismissedRequestClosesWithoutNavigating() {
        val camera = open(PermissionActivity.PERMISSION_CAMERA, PermissionContract.Destination.Camera)
        // Nothing is granted here, so the activity asks. lastRequestedPermission records the
        // request code and the names sent, and the test hands those back to simulate the user's
        // answer.
        val cameraAsk = shadowOf(camera).lastRequestedPermission
        assertArrayEquals(arrayOf(CAMERA), cameraAsk.requestedPermissions)
        // A single denied result for the single requested name must end the activity with no
        // destination started.
        camera.onRequestPermissionsResult(cameraAsk.requestCode, cameraAsk.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(camera.isFinishing)

        // From API 33 storage asks for the media group only; a dismissed dialog answers nothing.
        val storage = open(PermissionActivity.PERMISSION_STORAGE, PermissionContract.Destination.Gallery)
        val storageAsk = shadowOf(storage).lastRequestedPermission
        assertArrayEquals(arrayOf(READ_MEDIA_IMAGES), storageAsk.requestedPermissions)
        // Empty name and result arrays are treated like a refusal: the activity still finishes.
        storage.onRequestPermissionsResult(storageAsk.requestCode, emptyArray(), IntArray(0))
        assertTrue(storage.isFinishing)
        // Drains every remaining started intent and requires that none names a component, so
        // neither request led to a screen. The sequence ends because nextStarted() gives null once
        // no started intent is left.
        assertTrue(generateSequence { nextStarted() }.all { it.component == null })
    }
}
