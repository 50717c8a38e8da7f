/*
 * Generic callbacks for clicking an item, with its position, and for selecting an item.
 */
package com.velritra.core_feature.core.base

interface BaseListener {
    interface OnItemClick<T> {
        fun onClick(data: T, position: Int)
    }

    interface OnItemSelected<T> {
        fun onSelected(data: T)
    }
}
