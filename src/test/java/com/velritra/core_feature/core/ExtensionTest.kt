/*
 * Checks extension helpers in the core package by calling them directly. These are the null
 * fallback `value`, `isNotNullAndEmpty` on collections and arrays with its optional callback, the
 * Saigon date string, and the screenshot save into the cache directory. The date test swaps the
 * JVM default time zone and puts it back in `finally`. The screenshot test polls for the file on
 * the test thread before letting the callback through, so it can tell apart the moment the file is
 * written and the moment the result is delivered.
 */
package com.velritra.core_feature.core

import android.graphics.Bitmap
import com.velritra.core_feature.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ExtensionTest : AppTest() {
    @Test
    fun valueFallsBackOnlyForNullAndNotNullAndEmptyNeedsAnElement() {
        // `false.value(true)` stays false, so the fallback replaces only null and not a false
        // value; a null Boolean with no argument falls back to false.
        assertEquals(listOf(true, false, false), listOf((null as Boolean?).value(true), (null as Boolean?).value(), false.value(true)))
        // A non-null 7 wins over the fallback 3, and a null Int with no argument gives 0.
        assertEquals(listOf(7, 0), listOf((7 as Int?).value(3), (null as Int?).value()))
        // Null, an empty list and an empty array all report false; only the one-element list
        // reports true.
        assertEquals(listOf(false, false, false, true),
            listOf((null as List<Int>?).isNotNullAndEmpty(), emptyList<Int>().isNotNullAndEmpty(), emptyArray<Int>().isNotNullAndEmpty(), listOf(1).isNotNullAndEmpty()))
        val seen = mutableListOf<Collection<Int>>()
        // The block must not run for the empty list, so `seen` should end up holding just the
        // one-element list.
        emptyList<Int>().isNotNullAndEmpty { seen += it }
        listOf(1).isNotNullAndEmpty { seen += it }
        assertEquals(listOf(listOf(1)), seen)
    }

    @Test
    fun saigonDateIsTakenInSaigonWhateverTheDeviceZone() {
        // Formats the current instant in the given zone, so two zones can disagree on the day at
        // the same moment.
        fun date(zone: String) = SimpleDateFormat("dd/MM/yyyy").apply { timeZone = TimeZone.getTimeZone(zone) }.format(Date())
        val device = TimeZone.getDefault()
        try {
            // At any moment one of these zones is on another date than Saigon.
            TimeZone.setDefault(TimeZone.getTimeZone(listOf("Etc/GMT+12", "Etc/GMT-14").first { date(it) != date("Asia/Saigon") }))
            assertEquals(date("Asia/Saigon"), getStringDateSGTime())
        } finally {
            // Restores the real default so later tests in the same JVM do not run in the shifted
            // zone.
            TimeZone.setDefault(device)
        }
    }

    @Test
    fun screenshotIsWrittenOffTheMainThreadThenHandedBackOnIt() {
        // Deleting any stale copy first means the file existing later proves this call wrote it.
        val file = File(app.cacheDir, "screenshot.jpg").apply { delete() }
        val saved = mutableListOf<File>()
        app.saveImageToInternal(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) { saved += it }
        // A five-second cap makes a write that never happens fail the test instead of hanging it.
        val end = System.currentTimeMillis() + 5_000
        while (!file.exists() && System.currentTimeMillis() < end) Thread.sleep(20) // the main looper does not run
        // The file exists while the callback has not fired, so the write finished without the main
        // thread and the hand-back is still queued for it.
        assertTrue(file.exists() && saved.isEmpty())
        // Only after the main thread is allowed to run does the callback deliver the written file.
        waitFor { saved.isNotEmpty() }
        assertEquals(listOf(file), saved)
    }
}
