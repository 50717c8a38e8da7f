/*
 * Domain model for one generated image, mapped from ImageGenDto and shown in lists through the
 * ItemDifferent diff contract. Both secondary constructors map the DTO the same way: one takes
 * code from the caller, the other from the DTO. List identity is styleId, while content equality
 * comes from the data class.
 */
package com.velritra.core_feature.domain.imagegen

import com.velritra.core_feature.core.base.ItemDifferent
import com.velritra.core_feature.data.remote.imagegen.ImageGenDto
import com.velritra.core_feature.domain.option.OptionType
import java.io.Serializable

data class ImageGen(
    val code: String,
    val styleId: Int,
    val optionType: OptionType,
    val status: Status,
    val styleName: String?,
    val originalFile: String,
    val imageUrl: String,
) : ItemDifferent, Serializable {

    /**
     * These flags sit outside the primary constructor, so data-class equals, hashCode and copy
     * ignore them.
     */
    var isReward: Boolean = false
    var isSub: Boolean = false

    override fun getType(): Int = 0

    /**
     * Code comes from the caller instead of imageGenDto.code; every other field maps as in the
     * single-argument constructor.
     */
    constructor(code: String, imageGenDto: ImageGenDto) : this(
        code = code,
        styleId = imageGenDto.style_id,
        optionType = OptionType.fromString(imageGenDto.type),
        status = Status.fromString(imageGenDto.status),
        styleName = imageGenDto.fullname,
        originalFile = imageGenDto.origin_file,
        imageUrl = imageGenDto.file
    )

    constructor(imageGenDto: ImageGenDto) : this(
        code = imageGenDto.code,
        styleId = imageGenDto.style_id,
        optionType = OptionType.fromString(imageGenDto.type),
        status = Status.fromString(imageGenDto.status),
        styleName = imageGenDto.fullname,
        originalFile = imageGenDto.origin_file,
        imageUrl = imageGenDto.file
    )

    /**
     * Two entries with the same styleId count as the same item even when their code or URL differ.
     */
    override fun areItemsTheSame(different: ItemDifferent): Boolean =
        if (different is ImageGen) styleId == different.styleId else false

    /**
     * Because equality ignores isReward and isSub, toggling only those flags is not seen as a
     * content change.
     */
    override fun areContentsTheSame(different: ItemDifferent): Boolean = this == different

    /**
     * Payload is the new imageUrl, or null when newItem is not an ImageGen.
     */
    override fun getChangePayload(newItem: ItemDifferent): Any? = (newItem as? ImageGen)?.imageUrl
}
