/*
 * Generic envelope holding a status, a message and typed data, with no hasFace flag.
 */
package com.velritra.core_feature.data.remote.imagegen

class AiGetImageResponse<T>(
  val status: String,
  val data: T,
  val message: String
)
