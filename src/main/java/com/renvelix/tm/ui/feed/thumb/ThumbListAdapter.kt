/*
 * Binds each User into a row showing avatar, nickname and an age/constellation line, in a list
 * that can load more pages, and reports taps on the row's bid area to a single registered listener
 * as a data-list index.
 */
package com.renvelix.tm.ui.feed.thumb

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.User
import app.ui2.onClick
import app.ui2.loadImage
import com.chad.library.adapter.base.module.LoadMoreModule

class ThumbListAdapter(layoutResId: Int) : BaseQuickAdapter<User, BaseViewHolder>(layoutResId),
    LoadMoreModule {
    private var listener: OnThumbClickListener? = null

    override fun convert(holder: BaseViewHolder, item: User) {
        holder.getView<ImageView>(R.id.img_avatar).loadImage(item.avatar, true)
        holder.setText(R.id.txt_nick_name, item.nick)
        // For example, age 25 with constellation "Leo" shows "25岁/Leo".
        holder.setText(R.id.txt_info, "${item.age}岁/${item.constellation}")

        // The listener field is read only when the tap happens, so a listener set after binding
        // still receives clicks, and with none set the tap does nothing.
        holder.getView<View>(R.id.layout_bid).onClick {
            // Position within the data list, excluding header rows
            listener?.onThumbClick(holder.layoutPosition - headerLayoutCount)
        }
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setListener(listener: OnThumbClickListener) {
        this.listener = listener
    }

    interface OnThumbClickListener {
        fun onThumbClick(position: Int)
    }
}
