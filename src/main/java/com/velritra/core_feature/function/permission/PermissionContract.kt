/*
 * Lists the screens that PermissionActivity can open once the permission is granted.
 */
package com.velritra.core_feature.function.permission

interface PermissionContract {
    enum class Destination {
        Gallery, Camera
    }
}
