/*
 * Describes one subscription option: product id, name resource, optional discount.
 */
package com.velritra.core_feature.function.premium

class ModelSub(val subId: String, val subName: Int, val saleOff: String? = null, val percentSale: Double? = null)
