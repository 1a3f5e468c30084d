/*
 * Only the first and last adapter positions get padding. count is fixed at construction and must
 * match the adapter's item count. With count 1 the single frame gets padding on both sides, and a
 * view with no adapter position (-1) gets none.
 */
package com.renvelix.tm.ui.feed.photo

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [padding] pixels before the first and after the last of [count] frames of the strip. */
class ThumbnailItemDecoration(private val padding: Int, private val count: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) padding else 0
        outRect.right = if (position == count - 1) padding else 0
    }
}
