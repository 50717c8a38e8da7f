package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes

/**
 * Even spacing for a grid of spanCount columns, itemOffset (a dimension resource) between items.
 * With includeEdge the same spacing also runs along the grid's outer edges.
 */
class GridItemOffsetDecoration(
    context: Context,
    @DimenRes itemOffset: Int,
    private val spanCount: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    private val spacing: Int = context.resources.getDimensionPixelSize(itemOffset)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each column gets a share of the spacing on either side so that every column is as wide as
        // the others.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
