package com.velritra.core_feature.core

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes on at most one click per second, so a quick double tap acts once.
 */
class SafeClickListener(private val onSafeClick: (View) -> Unit) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < INTERVAL) return
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }

    companion object {
        private const val INTERVAL = 1000L
    }
}
