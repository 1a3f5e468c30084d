/*
 * Binds official notices into rows that all use one layout, showing a cover, a title with a "# "
 * prefix, the content and a short date, and passes row taps to listener.
 */
package com.renvelix.tm.ui.message.official

import org.jetbrains.anko.sdk27.coroutines.onClick
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.OfficialMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.ui2.formatDateShort
import app.ui2.loadImage as loadCover

class OfficialAdapter() : BaseQuickAdapter<OfficialMessage, BaseViewHolder>(R.layout.item_official_message), LoadMoreModule {

    /**
     * When null, taps on rows are ignored.
     */
    var listener: OnOfficialClickListener? = null

    interface OnOfficialClickListener {
        fun onMessageClick(message: OfficialMessage)
    }

    override fun convert(helper: BaseViewHolder, item: OfficialMessage) {
        helper.getView<ImageView>(R.id.image).loadCover(item.cover, centerCrop = true, isCircle = false)
        helper.setText(R.id.tv_title, "# " + item.title)
        helper.setText(R.id.tv_content, item.content)
        helper.setText(R.id.tv_time, item.createTime.formatDateShort())
        // Each bind sets a new click handler, replacing the one from the recycled row, so a tap
        // reports the item currently shown.
        helper.itemView.onClick {
            listener?.onMessageClick(item)
        }
    }
}
