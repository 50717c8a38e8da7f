/*
 * Generic response envelope holding a status, a message, a hasFace flag and a typed payload.
 */
package com.velritra.core_feature.data.remote.imagegen

class AiGenResponse<T>(
  val status: String,
  val data: T,
  val message: String,
  val hasFace: Boolean
)
