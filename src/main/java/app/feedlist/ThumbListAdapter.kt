/*
 * Binds each Thumb to an item_thumb row in a list that supports load-more paging, and forwards
 * taps on the avatar or the whole row to an optional listener. The row content depends on
 * mediumType: 3 shows the feed text, 2 a fixed drawable, and any other value the first image in
 * feedMedium. The play icon is shown only for type 1.
 */
package app.feedlist

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui2.formatTimestamp
import app.ui2.loadImage as loadMedium
import app.ui2.hideView as setVisible
import app.ui2.showView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.renvelix.tm.R
import com.renvelix.tm.entity.Thumb
import com.renvelix.tm.view.PortraitView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.sdk27.coroutines.onClick

class ThumbListAdapter(private val mContext: Context) :
    BaseQuickAdapter<Thumb, BaseViewHolder>(R.layout.item_thumb), LoadMoreModule
{
    interface OnThumbClickListener
    {
        fun onUserClick(view: View?, thumb: Thumb)
        fun onItemClick(view: View?, thumb: Thumb)
    } // end OnThumbClickListener

    var listener: OnThumbClickListener? = null

    // Each branch sets the medium, the feed text and the play icon, so a recycled row never keeps
    // another type's state.
    override fun convert(helper: BaseViewHolder, item: Thumb)
    {
        val portraitView: PortraitView = helper.getView(R.id.portrait)
        portraitView.loadAvatar(item.userAvatar, item.userLevel, false)
        portraitView.onClick {
            listener?.onUserClick(it, item)
        }

        val nick = context?.getString(R.string.thumb_nick, item.userNick)
        val builder = SpannableString(nick)
        // Bolds the first userNick.length characters, which lines up with the name only when
        // thumb_nick puts the nick first. A null userNick throws here.
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, item.userNick!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper.setText(R.id.nick, builder)

        val time = formatTimestamp(item.createTime, "MM-dd HH:mm")
        helper.setText(R.id.time, time)

        val medium: RoundedImageView = helper.getView(R.id.medium)
        val tvFeedText = helper.getView<TextView>(R.id.feed_text)
        val ivPlay = helper.getView<ImageView>(R.id.play)

        when(item.mediumType) {
            3 ->  {
                // 只展示动态文字内容
                medium.setVisible()
                ivPlay.setVisible()

                tvFeedText.showView()
                tvFeedText.text = item.feedContent
            }
            else -> {
                // 展示图片，类型 2 使用固定图标
                if (item.mediumType == 2){
                    medium.imageResource = R.drawable.ic_feed_thumb_hb
                }else {
                    val firstPoster = item.feedMedium
                        ?.split(",")?.first()                     // 固定返回第一个
                    medium.loadMedium(firstPoster, true)
                }
                tvFeedText.setVisible()
                medium.showView()
                // 类型 1 显示播放按钮
                ivPlay.visibility = if (item.mediumType == 1) View.VISIBLE else View.GONE
            }
        }

        helper.itemView.onClick {
            // Unlike onUserClick, this passes null as the view. With no listener set, taps do
            // nothing.
            listener?.onItemClick(null, item)
        }
    } // end convert

} // end ThumbListAdapter
