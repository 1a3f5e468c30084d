/*
 * setUrls rebuilds one ImageView child per picture. onMeasure sizes every child to the same cell
 * and sums the rows, and onLayout places children by index in columns() columns. The column count
 * is read from childCount, so measure and layout always agree with the last setUrls.
 */
package com.renvelix.tm.view.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui2.dpToPx
import app.ui2.loadImage

/**
 * Shows up to nine pictures of a post in a grid of three columns (two rows of two for four
 * pictures). A single picture takes two thirds of the width with the height set by
 * setSinglePhotoRatio (width / height). Each child is an ImageView; a tap reports its index.
 */
class NineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    private val gap = context.dpToPx(4)
    private var singleRatio = 1f
    private var urls: List<String> = emptyList()
    private var itemClick: ((Int, View) -> Unit)? = null

    fun setSinglePhotoRatio(ratio: Float) {
        // A ratio of zero or below is ignored, so the single-picture height never divides by zero
        // or goes negative; a relayout is still requested.
        if (ratio > 0f) singleRatio = ratio
        requestLayout()
    }

    fun setOnItemClickListener(listener: (Int, View) -> Unit) {
        itemClick = listener
    }

    /** Blank entries are dropped; at most nine are shown. */
    fun setUrls(list: List<String>?) {
        // Tap indexes refer to this filtered list, so for [a, blank, b] a tap on b reports 1.
        urls = list.orEmpty().filter { it.isNotBlank() }.take(9)
        removeAllViews()
        urls.forEachIndexed { index, url ->
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.setOnClickListener { itemClick?.invoke(index, it) }
            addView(image)
            image.loadImage(url)
        }
        // With no pictures the view is GONE, and it measures to zero height.
        visibility = if (urls.isEmpty()) GONE else VISIBLE
        requestLayout()
    }

    private fun columns() = if (childCount == 4) 2 else 3

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val count = childCount
        if (count == 0) {
            setMeasuredDimension(width, 0)
            return
        }
        val cell: Int
        val cellHeight: Int
        val height: Int
        if (count == 1) {
            // Single picture: a width of 900 gives a 600 px cell, and ratio 1.5 makes it 400 high.
            cell = width * 2 / 3
            cellHeight = (cell / singleRatio).toInt()
            height = cellHeight
        } else {
            cell = (width - gap * 2) / 3
            cellHeight = cell
            // Rows are rounded up: 5 pictures in 3 columns make 2 rows. 4 pictures use 2 columns
            // of the same third-width cell, also 2 rows.
            val rows = (count + columns() - 1) / columns()
            // Example: width 912 and a 12 px gap give cells of 296, so two rows are 604 high;
            // heightMeasureSpec is not consulted.
            height = rows * cell + (rows - 1) * gap
        }
        for (i in 0 until count) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY),
            )
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val columns = columns()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Cells advance by measured size plus gap, so positions depend on the cell size from
            // onMeasure.
            val left = paddingLeft + (i % columns) * (child.measuredWidth + gap)
            val top = paddingTop + (i / columns) * (child.measuredHeight + gap)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }
}
