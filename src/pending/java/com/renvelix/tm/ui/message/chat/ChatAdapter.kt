package com.renvelix.tm.ui.message.chat

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.RoomMessage2
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.utils.ImageUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import span.TextClickSpan

class ChatAdapter :
    BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.item_chat_text) {

    /**
     * Sets the sender label from fm_chat_name, with one of two fixed words chosen by
     * message.isSelf.
     */
    class SenderNameSetter(
        private val holder: BaseViewHolder,
        private val adapter: ChatAdapter,
        private val message: V2TIMMessage,
    ) : Function0<Unit> {
        private fun bindSenderName() {
            holder.setText(
                R.id.tvName,
                adapter.context.getString(
                    R.string.fm_chat_name,
                    if (message.isSelf) "我" else "对方"
                )
            )
        }

        override fun invoke() {
            bindSenderName()
        }
    }

    /**
     * Reads the custom element's data as RoomMessage2 JSON and shows its content. A trailing "送礼物"
     * is made tappable and forwarded to the adapter listener.
     */
    class GiftTextSetter(
        private val message: V2TIMMessage,
        private val holder: BaseViewHolder,
        private val adapter: ChatAdapter,
    ) : Function0<Unit> {
        private fun bindGiftText() {
            val gson = Gson()
            val id = message.customElem.data
            val realMessage = gson.fromJson(String(id), RoomMessage2::class.java)
            val giftText = holder?.getView<TextView>(R.id.tv_content)
            giftText?.text = realMessage.content ?: ""
            val text = realMessage.content ?: ""
            holder?.getView<TextView>(R.id.tv_content)?.apply {
                // A trailing "送礼物" becomes a link that opens the gift panel
                this.text = try { SpannableString(text).apply {
                    // indexOf finds the first match, so the link is added only when that match
                    // ends the text. For a 10-char text it must sit at index 7.
                    val index = text.indexOf("送礼物")
                    // This branch also covers a missing keyword (-1) and a text that is only the
                    // keyword (index 0). Both get the plain colour and no link.
                    if (index <= 0 || index >= text.length || index != text.length - 3){
                        setSpan(ForegroundColorSpan(Color.parseColor("#EDEDED")), 0, text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        return@apply
                    }
                    setSpan(ForegroundColorSpan(Color.parseColor("#EDEDED")), 0, index,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(TextClickSpan(true) {
                        adapter?.listener?.onSendGiftClick()
                    }, index, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        ForegroundColorSpan(adapter.context.resources.getColor(R.color.color_sugarcane)),
                        index, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(Color.parseColor("#EDEDED")), index + 3, text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Without LinkMovementMethod, taps on the click span are not delivered.
                    movementMethod = LinkMovementMethod.getInstance()
                } } catch (e: Exception) { null } ?: text
            }
        }
        override fun invoke() {
            bindGiftText()
        }
    }

    /**
     * Shows the decoded RoomMessage2 content as plain text. Null content becomes an empty string.
     */
    class ContentTextSetter(
        private val message: V2TIMMessage,
        private val holder: BaseViewHolder,
    ) : Function0<Unit> {
        private fun bindContent() {
            val gson = Gson()
            val id = message.customElem.data
            val realMessage = gson.fromJson(String(id), RoomMessage2::class.java)
            val textView = holder?.getView<TextView>(R.id.tv_content)
            textView?.text = realMessage.content ?: ""
        }
        override fun invoke() {
            bindContent()
        }
    }

    /**
     * A verified user gets a plain hint. Otherwise the hint warns about verification and appends a
     * tappable invite that runs UserProfileAction.
     */
    class VerifyHintSetter(
        private val message: V2TIMMessage,
        private val holder: BaseViewHolder,
        private val adapter: ChatAdapter,
    ) : Function0<Unit> {
        private fun bindVerifyHint() {
            val gson = Gson()
            val id = message.customElem.data
            val realMessage = gson.fromJson(String(id), RoomMessage2::class.java)
            if (realMessage.user?.isReal() == true) {
                holder?.setText(R.id.tv_content_tip, "皮小蛋发现你们今天特别适合聊一聊\n快来聊天吧~")
            } else {
                holder?.getView<TextView>(R.id.tv_content_tip)?.also {
                    val spannable = SpannableStringBuilder()
                    spannable.append("皮小蛋发现你们今天特别适合聊一聊，对方还未通过真人认证，交流需谨慎")
                    val subString = SpannableString("邀请对方认证")
                    subString.setSpan(ForegroundColorSpan(Color.parseColor("#02D4BE")), 0, subString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    subString.setSpan(TextClickSpan {
                        UserProfileAction(adapter, realMessage)()                   }, 0, subString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannable.append(subString)
                    it.apply {
                        movementMethod = LinkMovementMethod.getInstance()
                        text = spannable
                    }
                }
            }
        }
        override fun invoke() {
            bindVerifyHint()
        }
    }

    /**
     * Size source order: the local file (only when measurePath is set and the path is not blank),
     * then the reported image list. If neither gives a positive size, params are left untouched.
     */
    class ImageSizeCalculator(
        private val measurePath: Boolean,
        private val elem: V2TIMImageElem,
        private val adapter: ChatAdapter,
        private val params: ViewGroup.LayoutParams,
    ) : Function0<Unit> {
        private fun applyImageSize() {
            var width = 0
            var height = 0

            if (measurePath) {
                val path = elem.path
                if (path != null && !path.isBlank()) {
                    val size = ImageUtil.getImageSize(path)
                    width = size[0]
                    height = size[1]
                }
            }

            // Measuring can fail or be skipped, and either case leaves a zero here.
            if (width <= 0 || height <= 0) {
                val images = elem.imageList
                if (!images.isNullOrEmpty()) {
                    // Sizes reported with the message: large, then thumb, then original
                    val image = elem.imageList?.firstOrNull { it.type == 2 }
                        ?: elem.imageList?.firstOrNull { it.type == 1 }
                        ?: elem.imageList?.firstOrNull { it.type == 0 }
                    if (image != null) {
                        width = image.width
                        height = image.height
                    }
                }
            }

            // Fit into the maximum bounds, keeping the aspect ratio
            if (width > 0 && height > 0) {
                // Example: bounds 200x300 give maxRatio 0.667. A 400x200 image (ratio 2) becomes
                // 200x100, and a 100x400 image becomes 75x300. One side always reaches its bound,
                // so small images are enlarged.
                val maxRatio = adapter.imageMaxWidth * 1f / adapter.imageMaxHeight
                val ratio = width * 1f / height

                if (ratio > maxRatio) {
                    params.width = adapter.imageMaxWidth
                    params.height = (height * 1f / width * adapter.imageMaxWidth).toInt()
                } else {
                    params.height = adapter.imageMaxHeight
                    params.width = (ratio * adapter.imageMaxHeight).toInt()
                }
            }
        }

        override fun invoke() {
            applyImageSize()
        }
    }
}
