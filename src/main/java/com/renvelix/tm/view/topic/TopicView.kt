/*
 * Builds its children in code: a rounded light chip with a blue title, plus a grey delete text
 * only when type is 1. The type is read only during construction, so a chip cannot gain or lose
 * the delete text later.
 */
package com.renvelix.tm.view.topic

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.ui2.dpToPx
import app.ui2.onClick

/**
 * One topic chip: "# name". Type 1 (the chips a post is being composed with) adds a "×" that runs
 * mDeleteAction.
 */
class TopicView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    type: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read at tap time, so it can be set after construction; while it is null, a tap does nothing.
     */
    var mDeleteAction: (() -> Unit)? = null

    private val title = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padH = context.dpToPx(10)
        val padV = context.dpToPx(4)
        setPadding(padH, padV, padH, padV)
        background = GradientDrawable().apply {
            cornerRadius = context.dpToPx(14).toFloat()
            setColor(Color.parseColor("#F2F2F2"))
        }
        title.textSize = 13f
        title.setTextColor(Color.parseColor("#4A7BF7"))
        addView(title)
        if (type == 1) {
            val delete = TextView(context)
            delete.text = " ×"
            delete.textSize = 14f
            delete.setTextColor(Color.parseColor("#999999"))
            delete.onClick { mDeleteAction?.invoke() }
            addView(delete)
        }
    }

    fun setTitle(name: String?): TopicView {
        // A null name shows only the prefix and space. Returns this so the call can be chained
        // after construction.
        title.text = "# ${name.orEmpty()}"
        return this
    }
}
