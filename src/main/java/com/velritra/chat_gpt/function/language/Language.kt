package com.velritra.chat_gpt.function.language

/**
 * One app language: its locale code, its display name (a string resource) and its flag (a
 * drawable resource).
 */
data class Language(
    val symbol: String,
    val name: Int,
    val flag: Int,
    var selected: Boolean = false
)
