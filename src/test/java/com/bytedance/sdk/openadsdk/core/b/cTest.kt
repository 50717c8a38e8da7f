/*
 * Drives a subclass of c with synthetic taps on a real 400 by 400 view. Recorder overrides a to
 * keep the five values of every call and the code map of the latest call. It also serves as the
 * click listener, so each tap is checked against those records and g().
 */
package com.bytedance.sdk.openadsdk.core.b

import android.os.SystemClock
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.function.permission.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class cTest : AppTest() {
    private class Recorder : c() {
        val clicks = mutableListOf<List<Any>>()
        var codes = mapOf<Int, Int>()
        override fun a(view: View, downRawX: Float, downRawY: Float, rawX: Float, rawY: Float,
                       touchRecords: SparseArray<a>, clickValid: Boolean) {
            clicks += listOf(downRawX, downRawY, rawX, rawY, clickValid)
            // Rebuilt on each call, so only the latest tap's records are checked.
            codes = (0 until touchRecords.size()).associate { touchRecords.keyAt(it) to touchRecords.valueAt(it).a }
        }
    }

    @Test
    fun tapReportsPositionsAndAMovePastTheSlopMakesTheClickInvalid() {
        val screen = launch<PermissionActivity>().get()
        val view = View(screen)
        screen.addContentView(view, ViewGroup.LayoutParams(400, 400))
        val recorder = Recorder()
        view.setOnTouchListener(recorder)
        view.setOnClickListener(recorder)
        idle()
        fun tap(vararg points: Pair<Float, Float>) {
            val t = SystemClock.uptimeMillis()
            // First point down, last up, any between a move, all with one timestamp.
            points.forEachIndexed { i, (x, y) ->
                val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
            }
            idle()
        }

        // A drift of at most 5 px across and 3 down; the test expects a valid click that reports
        // the down and up points.
        tap(100f to 200f, 104f to 203f, 105f to 203f)
        assertEquals(listOf(100f, 200f, 105f, 203f, true), recorder.clicks.single())
        assertEquals(listOf(0, 3), listOf(recorder.codes[MotionEvent.ACTION_DOWN], recorder.codes[MotionEvent.ACTION_UP]))
        assertTrue(recorder.g())

        // Moving 8 px across and back to 101 is expected to mark the click invalid, though the up
        // lands near the down.
        tap(100f to 200f, 108f to 200f, 101f to 200f)
        assertEquals(listOf(100f, 200f, 101f, 200f, false), recorder.clicks.last())
        assertFalse(recorder.g())

        tap(50f to 60f, 50f to 60f)
        assertEquals(listOf(50f, 60f, 50f, 60f, true), recorder.clicks.last())
    }
}
