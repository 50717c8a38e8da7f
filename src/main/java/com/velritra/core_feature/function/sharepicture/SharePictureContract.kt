/*
 * The view model contract for the share-picture screen. It exposes observable streams for the
 * picture, a toast flag and two one-off events, plus the calls that feed them.
 */
package com.velritra.core_feature.function.sharepicture

import android.net.Uri
import androidx.lifecycle.LiveData
import com.velritra.core_feature.core.base.BaseViewModel

interface SharePictureContract {

    abstract class ViewModel : BaseViewModel() {
        abstract val image: LiveData<Uri>
        abstract val showToast: LiveData<Boolean>
        abstract val navigateHome: LiveData<Unit>
        abstract val openShareDialog: LiveData<Unit>

        abstract fun initialise(pictureUri: Uri)
        abstract fun backToHome()
        abstract fun openShareDialog()
    }

}
