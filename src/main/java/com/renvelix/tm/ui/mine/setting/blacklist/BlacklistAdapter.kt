/*
 * Binds each User to a row showing avatar, nickname and an "age岁/constellation" line, with
 * load-more support. Tapping the row's right-hand image reports a data-list index to the listener
 * set through setListener.
 */
package com.renvelix.tm.ui.mine.setting.blacklist

import org.jetbrains.anko.sdk27.coroutines.onClick
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.User
import app.ui2.loadImage
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 黑名单列表适配器
 */
class BlacklistAdapter(
    layoutResId: Int,
) : BaseQuickAdapter<User, BaseViewHolder>(layoutResId), LoadMoreModule {

    /**
     * Stays null until setListener is called, so taps before that do nothing.
     */
    private var listener: OnRemoveListener? = null

    interface OnRemoveListener {
        fun onRemove(position: Int)
    }

    override fun convert(helper: BaseViewHolder, item: User) {
        val ivAvatar = helper.getView<ImageView>(R.id.all_image)
        ivAvatar.loadImage(item.avatar, true)

        helper.setText(R.id.all_name, item.nick)
        helper.setText(R.id.all_top_content, "${item.age}岁/${item.constellation}")

        // 位置需减去头部数量
        helper.getView<View>(R.id.all_right_image).onClick {
            // Example: with one header, the row at layout position 3 reports index 2.
            listener?.onRemove(helper.layoutPosition - headerLayoutCount)
        }
    }

    fun setListener(listener: OnRemoveListener) {
        this.listener = listener
    }
}
