/*
 * Checks that `Permission.from` maps Android permission strings to their groups. Camera maps
 * alone, both location precisions map to Location, read and write external storage map to Storage,
 * and READ_MEDIA_IMAGES maps to MediaOn33.
 */
package com.velritra.core_feature.core

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import com.velritra.core_feature.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PermissionTest : AppTest() {
    @Test
    fun fromMapsEachPermissionToItsGroupAndRejectsOthers() {
        assertEquals(Permission.Camera, Permission.from(CAMERA))
        assertEquals(Permission.Location, Permission.from(ACCESS_FINE_LOCATION))
        assertEquals(Permission.Location, Permission.from(ACCESS_COARSE_LOCATION))
        assertEquals(Permission.Storage, Permission.from(READ_EXTERNAL_STORAGE))
        assertEquals(Permission.Storage, Permission.from(WRITE_EXTERNAL_STORAGE))
        assertEquals(Permission.MediaOn33, Permission.from(READ_MEDIA_IMAGES))
        // A permission outside every group makes `from` throw IllegalArgumentException rather than
        // return a value.
        assertThrows(IllegalArgumentException::class.java) { Permission.from("android.permission.RECORD_AUDIO") }
    }
}
