/*
 * Callbacks for a RecyclerView item dragged onto a target or swiped away in a direction.
 */
package com.velritra.core_feature.core.touch_helper

import androidx.recyclerview.widget.RecyclerView

interface TouchHelperAdapterCallback {

  fun onMove(viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder)

  fun onSwipe(holder: RecyclerView.ViewHolder, direction: Int)
}
