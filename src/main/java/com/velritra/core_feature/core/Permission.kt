/*
 * Groups Android permission strings into request sets, and from maps a single string back to the
 * set that contains it, throwing IllegalArgumentException for any other string.
 */
package com.velritra.core_feature.core

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE

sealed class Permission(val permissions: Array<String>) {
    object Camera : Permission(arrayOf(CAMERA))
    object Location : Permission(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
    object Storage : Permission(arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE))
    /**
     * Holds only READ_MEDIA_IMAGES, a permission added in Android API 33.
     */
    object MediaOn33 : Permission(arrayOf(READ_MEDIA_IMAGES))

    companion object {
        /**
         * Two-string groups map from either member, so ACCESS_COARSE_LOCATION and
         * ACCESS_FINE_LOCATION both give Location.
         */
        fun from(permission: String) = when (permission) {
            CAMERA -> Camera
            READ_MEDIA_IMAGES -> MediaOn33
            WRITE_EXTERNAL_STORAGE -> Storage
            READ_EXTERNAL_STORAGE -> Storage
            ACCESS_COARSE_LOCATION -> Location
            ACCESS_FINE_LOCATION -> Location
            else -> throw IllegalArgumentException("Unknown permission: $permission")
        }
    }
}
