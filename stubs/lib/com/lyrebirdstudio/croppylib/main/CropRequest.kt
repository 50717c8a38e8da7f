// Stand-in for croppy's crop request (not served here).
package com.lyrebirdstudio.croppylib.main

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

enum class StorageType {
    CACHE
}

sealed class CropRequest(
    val sourceUri: Uri,
    val requestCode: Int,
    val storageType: StorageType,
    val aspectRatioList: List<AspectRatio>
) : Parcelable {

    class Auto(
        sourceUri: Uri,
        requestCode: Int,
        storageType: StorageType,
        aspectRatioList: List<AspectRatio>
    ) : CropRequest(sourceUri, requestCode, storageType, aspectRatioList) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(sourceUri, flags)
            parcel.writeInt(requestCode)
            parcel.writeString(storageType.name)
            parcel.writeStringList(aspectRatioList.map { it.name })
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Auto> {
                override fun createFromParcel(parcel: Parcel) = Auto(
                    parcel.readParcelable(Uri::class.java.classLoader)!!,
                    parcel.readInt(),
                    StorageType.valueOf(parcel.readString()!!),
                    parcel.createStringArrayList()!!.map { AspectRatio.valueOf(it) }
                )

                override fun newArray(size: Int) = arrayOfNulls<Auto>(size)
            }
        }
    }

    companion object {
        fun empty(): CropRequest = Auto(Uri.EMPTY, -1, StorageType.CACHE, emptyList())
    }
}
