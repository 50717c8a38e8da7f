/*
 * Generation state parsed from server strings case-insensitively.
 */
package com.velritra.core_feature.domain.imagegen

enum class Status(val value: String) {
    INIT("init"),
    DONE("done");

    companion object {
        /**
         * For example, "DONE" matches DONE, while an unknown value such as "failed" falls back to
         * INIT.
         */
        fun fromString(value: String): Status =
            values().find { it.value == value.lowercase() } ?: INIT
    }

}
