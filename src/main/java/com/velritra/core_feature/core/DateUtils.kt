package com.velritra.core_feature.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Formats epoch milliseconds with a SimpleDateFormat pattern in the device locale and time zone.
     */
    fun formatDate(millis: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }
}
