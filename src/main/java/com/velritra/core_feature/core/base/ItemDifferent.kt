/*
 * Comparison hooks whose defaults treat every pair as different items with no change payload. Only
 * getType must be implemented.
 */
package com.velritra.core_feature.core.base

interface ItemDifferent {

    fun areItemsTheSame(new: ItemDifferent): Boolean {
        return false
    }

    fun areContentsTheSame(new: ItemDifferent): Boolean {
        return false
    }

    fun getChangePayload(newItem: ItemDifferent): Any? {
        return null
    }

    fun getType(): Int
}
