/*
 * Generic response envelope holding a typed payload plus status, message, total count and
 * load-more flag.
 */
package com.velritra.core_feature.data.remote.options

class AiOptionsResponse<T>(
    val status: String,
    val data: T,
    val total: Int,
    val message: String,
    val loadMore: Boolean
)
