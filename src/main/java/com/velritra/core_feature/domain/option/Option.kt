/*
 * Domain model of a selectable option, built from the remote OptionDto; the DTO's fullName becomes
 * description and an unrecognised code becomes UNKNOWN.
 */
package com.velritra.core_feature.domain.option

import com.velritra.core_feature.data.remote.options.OptionDto

data class Option(
    val id: Int,
    val name: String,
    val type: OptionType,
    val description: String,
    val image: String
) {
    constructor(option: OptionDto) : this(
        id = option.id,
        name = option.name,
        type = OptionType.fromString(option.code),
        description = option.fullName,
        image = option.image
    )
}
