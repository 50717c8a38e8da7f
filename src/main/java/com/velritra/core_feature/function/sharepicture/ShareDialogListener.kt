/*
 * Receives ShareDialog's button taps, and every callback defaults to a no-op.
 */
package com.velritra.core_feature.function.sharepicture

interface ShareDialogListener {
    fun onShareInstagram() {}
    fun onShareFacebook() {}
    fun onShareTiktok() {}
    fun onCopyLink() {}
}
