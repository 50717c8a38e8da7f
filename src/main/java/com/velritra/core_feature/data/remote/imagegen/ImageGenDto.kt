/*
 * Payload record. Gson matches its snake_case property names to the JSON keys, and has_face is a
 * String.
 */
package com.velritra.core_feature.data.remote.imagegen

data class ImageGenDto(
  val code: String,
  val type: String,
  val style_id: Int,
  val status: String,
  val has_face: String,
  val origin_file: String,
  val originalname: String,
  val fullname: String,
  val file: String
)
