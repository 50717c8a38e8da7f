/*
 * Handles image and file chores: reading an asset as UTF-8 text, stamping a scaled watermark near
 * a bitmap's bottom-right corner, writing PNGs to shared storage through MediaStore, and
 * re-encoding an image file as JPEG in the app cache. The methods are independent, except that
 * createWatermarkedBitmap calls resizeBitmap. reduceImageSize takes its context from
 * Application.getInstance() rather than a parameter. loadFromAssets swallows failures, while
 * saveImage and reduceImageSize let an IOException reach the caller.
 */
package com.velritra.core_feature.core

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import com.velritra.core_feature.Application

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {
    fun loadFromAssets(
        context: Context,
        fileName: String,
    ): String {
        // Any exception, including a missing asset, is printed and turns into an empty string
        // instead of propagating.
        return try {
            val inputStream: InputStream = context.assets.open(fileName)
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun createWatermarkedBitmap(
        resource: Bitmap,
        watermarkBitmap: Bitmap?
    ): Bitmap {
        // Drawing happens on a new ARGB_8888 bitmap of the source's size, so the source bitmap is
        // left untouched.
        val watermarkedBitmap = Bitmap.createBitmap(resource.width, resource.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(watermarkedBitmap)
        canvas.drawBitmap(resource, 0f, 0f, null)

        if (watermarkBitmap != null) {
            val targetWidth = watermarkedBitmap.width / 5
            // Both target sizes come from the width: a 1080 px wide image gets a 216 x 120
            // watermark, whatever its height.
            val targetHeight = watermarkedBitmap.width / 9
            val resizedWatermark = resizeBitmap(watermarkBitmap, targetWidth, targetHeight)
            val paint = Paint().apply {
                isAntiAlias = true
            }

            val width = resizedWatermark.width
            val height = resizedWatermark.height
            // The watermark's right and bottom edges sit 16.toPx() in from the image's edges.
            val left = watermarkedBitmap.width - width - 16.toPx()
            val top = watermarkedBitmap.height - height - 16.toPx()

            canvas.drawBitmap(
                resizedWatermark,
                left.toFloat(),
                top.toFloat(),
                paint
            )
        }

        return watermarkedBitmap
    }

    fun resizeBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // Each axis is scaled separately, so the aspect ratio is not kept; multiplying back gives
        // the requested size up to float truncation. For example, 500 x 200 to 216 x 120 uses
        // scales of 0.432 and 0.6. Filtering is off.
        val scaleX = newWidth.toFloat() / bitmap.width
        val scaleY = newHeight.toFloat() / bitmap.height

        val resizedBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scaleX).toInt(),
            (bitmap.height * scaleY).toInt(),
            false
        )

        return resizedBitmap
    }

    // Tạo thư mục mới
    fun createFolder(folderName: String) {
        // mkdirs also creates missing parents; its result is not checked, so a failure goes
        // unreported.
        val folder = File(Environment.getExternalStorageDirectory().toString() + File.separator + folderName)
        if (!folder.exists()) {
            folder.mkdirs()
        }
    }

    // Lưu hình ảnh vào thư mục
    fun saveImage(
        context: Context,
        bitmap: Bitmap,
        folderName: String
    ): Uri? {
        // The millisecond timestamp keeps names distinct between saves.
        // The name and type match the PNG bytes written below.
        val filename = "AiCartoon${System.currentTimeMillis()}.png"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // RELATIVE_PATH is only set from Android Q on; on older versions the row is inserted
            // without it, so folderName has no effect there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + folderName
                )
            }
        }

        val resolver = context.contentResolver
        var uri: Uri? = null

        try {
            // uri stays null until insert succeeds, so the catch block deletes only a row that was
            // actually created.
            uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ) ?: throw IOException("Failed to create new MediaStore record.")

            resolver.openOutputStream(uri)?.use { outputStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    throw IOException("Failed to save bitmap.")
                }
            } ?: throw IOException("Failed to open output stream.")

        } catch (e: IOException) {
            // Removing the half-written row keeps an empty entry out of the gallery before the
            // exception is rethrown.
            uri?.let { resolver.delete(it, null, null) }
            throw e
        }
        return uri
    }

    // Nén ảnh
    @Throws(IOException::class)
    fun reduceImageSize(uri: Uri, quality: Int): Uri {
        // uri.path is treated as a file path, so the uri must point at a local file.
        val bitmap = BitmapFactory.decodeFile(uri.path)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // quality is passed straight to compress, which accepts 0 to 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val compressedImageFile =
            File(Application.getInstance().cacheDir, "compressedImage.jpg")
        val fileOutputStream = FileOutputStream(compressedImageFile)
        fileOutputStream.write(byteArray)
        fileOutputStream.close()

        val originalFile = File(uri.path)

        val originalSize = originalFile.length()
        val compressedSize = compressedImageFile.length()

        // Sizes are logged in bytes and in whole KB by integer division, so 250000 B shows as 244
        // KB.
        Log.d("AiCartoon", "Original size: $originalSize B, ${originalSize / 1024} KB")
        Log.d("AiCartoon", "Compressed size: $compressedSize B, ${compressedSize / 1024} KB")

        return Uri.fromFile(compressedImageFile)

    }

    /**
     * Registers an existing file path through the DATA column instead of writing bytes. DATE_ADDED
     * is in seconds and DATE_TAKEN in milliseconds, and the display name carries only the day, so
     * entries made on the same day share a name.
     */
    private fun addImageToGallery(filePath: String, context: Context): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "My Image")
            put(MediaStore.Images.Media.DISPLAY_NAME, "AiCartoon" + DateUtils.formatDate(System.currentTimeMillis(), "dd/MM/yyyy"))
            put(MediaStore.Images.Media.DESCRIPTION, "")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.Images.ImageColumns.DATA, filePath)
        }

        val resolver: ContentResolver = context.contentResolver
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }
}
