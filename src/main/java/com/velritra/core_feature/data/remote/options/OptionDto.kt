/*
 * Plain data record for one selectable option: identifiers, display names and image.
 */
package com.velritra.core_feature.data.remote.options

data class OptionDto(
    val id: Int,
    val name: String,
    val code: String,
    val fullName: String,
    val image: String
)
