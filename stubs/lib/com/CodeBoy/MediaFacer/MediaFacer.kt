// Stand-in for the MediaFacer library (not served here): reads MediaStore.Images through the ContentResolver.
package com.CodeBoy.MediaFacer

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.CodeBoy.MediaFacer.mediaHolders.pictureContent
import com.CodeBoy.MediaFacer.mediaHolders.pictureFolderContent
import java.io.File

object MediaFacer {
    fun withPictureContex(context: Context): PictureGet = PictureGet(context)
}

/**
 * Newest first. Each picture's content Uri is externalContentUri with its id appended.
 */
class PictureGet(private val context: Context) {

    fun getAllPictureContents(contentLocation: Uri): ArrayList<pictureContent> =
        query(contentLocation, null, null)

    fun getAllPictureContentByBucket_id(bucket_id: String): ArrayList<pictureContent> =
        query(externalContentUri, "${MediaStore.Images.Media.BUCKET_ID} = ?", arrayOf(bucket_id))

    /** One folder per bucket, in the order its newest picture comes; photos are left empty. */
    val pictureFolders: ArrayList<pictureFolderContent>
        get() {
            val folders = LinkedHashMap<String, pictureFolderContent>()
            context.contentResolver.query(externalContentUri, PROJECTION, null, null, SORT_ORDER)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val bucketId = cursor.string(MediaStore.Images.Media.BUCKET_ID)
                    if (bucketId !in folders) {
                        folders[bucketId] = pictureFolderContent(
                            bucketId,
                            cursor.string(MediaStore.Images.Media.BUCKET_DISPLAY_NAME),
                            File(cursor.string(MediaStore.Images.Media.DATA)).parent ?: ""
                        )
                    }
                }
            }
            return ArrayList(folders.values)
        }

    private fun query(uri: Uri, selection: String?, selectionArgs: Array<String>?): ArrayList<pictureContent> {
        val pictures = ArrayList<pictureContent>()
        context.contentResolver.query(uri, PROJECTION, selection, selectionArgs, SORT_ORDER)?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.long(MediaStore.Images.Media._ID)
                pictures.add(
                    pictureContent(
                        pictureId = id,
                        picturName = cursor.string(MediaStore.Images.Media.DISPLAY_NAME),
                        picturePath = cursor.string(MediaStore.Images.Media.DATA),
                        pictureSize = cursor.long(MediaStore.Images.Media.SIZE),
                        assertFileStringUri = ContentUris.withAppendedId(externalContentUri, id).toString(),
                        date_added = cursor.long(MediaStore.Images.Media.DATE_ADDED),
                        date_taken = cursor.long(MediaStore.Images.Media.DATE_TAKEN),
                        date_modified = cursor.long(MediaStore.Images.Media.DATE_MODIFIED)
                    )
                )
            }
        }
        return pictures
    }

    private fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column)) ?: ""

    private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

    companion object {
        val externalContentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        private val PROJECTION = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATE_MODIFIED
        )
        private const val SORT_ORDER = "${MediaStore.Images.Media.DATE_ADDED} DESC"
    }
}
