/*
 * Shows the messages of a one-to-one chat as rows in a multi-type RecyclerView list.
 * MessageItemTypeProvider turns each V2TIMMessage into a row type from its element type, its
 * sender side and, for custom messages, its JSON body, and init pairs each type with a layout.
 * convert first puts a time label (or null) in the row's tag, then hands the row to the binder for
 * its type. Binders read the avatar fields, the peer default-avatar flags and the image bounds
 * cached on the adapter, and send taps to the ChatActionListener given to setActionListener. Media
 * that is not yet on disk is downloaded into the cache directory under its uuid; some download
 * callbacks compare a view tag so a recycled row ignores a result meant for an earlier message.
 */
package com.renvelix.tm.ui.message.chat

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.renvelix.tm.R
import com.renvelix.tm.entity.RoomMessage2
import com.renvelix.tm.internal.PickSugerApplication
import com.renvelix.tm.ui.WebBrowserActivity
import com.renvelix.tm.ui.mine.certification.CertificationCenterActivity
import com.renvelix.tm.view.AutoScaleWidthImageView
import com.renvelix.tm.view.PortraitView
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSoundElem
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.utils.ImageUtil
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import java.io.File
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onLongClick
import app.model.GiftMessage
import app.model.CloudCustomData
import app.ui2.ClickUtils
import app.ui2.formatDateShort
import app.ui2.formatTimestamp
import app.ui2.loadImage
import app.ui2.logInfo
import app.ui2.logVerbose
import app.ui2.logDebug as noOpPairD
import app.ui2.runSafely
import app.ui2.hideView as setViewVisible
import app.ui2.showView
import app.chat.UserSession
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.tencent.imsdk.v2.V2TIMImageElem
import app.span.TextClickSpan

/**
 * Rows are read from data by position minus headerLayoutCount, and convert compares each row with
 * the row just before it, so data has to be kept in display order.
 */
class ChatAdapter : BaseDelegateMultiAdapter<V2TIMMessage, BaseViewHolder>(null), LoadMoreModule {
    /**
     * Read once when the adapter is created; a user set on the session later is not seen, and with
     * no user the head loads an empty string.
     */
    private val selfAvatar: String = UserSession.getUser()?.avatar ?: ""
    /**
     * Set by setPeerAvatar; it stays empty until then, so peer heads bound earlier load an empty
     * string.
     */
    private var peerAvatar: String = ""
    /**
     * When true, bindHead shows the bundled drawable A for the peer instead of loading peerAvatar;
     * it is checked before flag B, so A wins when both are set.
     */
    private var peerUsesDefaultAvatarA: Boolean = false
    private var peerUsesDefaultAvatarB: Boolean = false
    /**
     * Zero means not measured yet; imageLayoutParams fills both bounds on the first image bind and
     * keeps them for the life of the adapter, and ImageSizeCalculator reads them to fit each
     * picture.
     */
    private var maxImageWidth = 0
    private var maxImageHeight = 0
    /**
     * Read once when the adapter is created; 0 when the session has no user.
     */
    private val selfMemberLevel: Int = UserSession.getUser()?.memberLevel ?: 0

    /**
     * Callbacks for the screen that hosts the list. Content views call onMessageBound on a long
     * press, not on bind, and it is the only member with an empty default body.
     */
    interface ChatActionListener {
        fun onStatusClick()
        fun headClick(view: View)
        fun onMessageBound(message: V2TIMMessage, view: View) {}
        fun onImageClick(view: ImageView, path: String)
        fun onImagePreview(path: String)
        fun onVoiceCallClick()
        fun onVideoCallClick()
        fun onFeedbackClick()
        fun onImageLoadFailed(view: ImageView, path: String)
        fun onRetry()
        fun onTypeChanged(type: Int)
        fun playVideo(path: String)
        fun onSendGiftClick()
    }

    /**
     * Null until setActionListener is called; every use goes through ?., so taps and download
     * results before then do nothing.
     */
    private var listener: ChatActionListener? = null

    /**
     * The row types double as RecyclerView view types. The notice types 19, 21, 22, 24 and 25 are
     * also the values a custom message body carries in its "type" field, and customType returns
     * them unchanged.
     */
    companion object {
        private const val TYPE_SELF_TEXT = 0
        private const val TYPE_SELF_IMAGE = 1
        private const val TYPE_SELF_VOICE = 2
        private const val TYPE_FRIEND_TEXT = 3
        private const val TYPE_FRIEND_IMAGE = 4
        private const val TYPE_FRIEND_VOICE = 5

        private const val TYPE_SELF_CHAT = 7

        private const val TYPE_SELF_FACE = 9

        private const val TYPE_FRIEND_CALL_FEEDBACK = 16

        private const val TYPE_INFO = 6
        private const val TYPE_FRIEND_FACE = 10
        private const val TYPE_SELF_LOCATION = 11
        private const val TYPE_FRIEND_LOCATION = 12
        private const val TYPE_SELF_VIDEO = 13
        private const val TYPE_FRIEND_VIDEO = 14
        private const val TYPE_READ_STATUS = 15
        private const val TYPE_SELF_GIFT = 17
        private const val TYPE_FRIEND_GIFT = 18
        private const val TYPE_VIP_GIFT = 19
        private const val TYPE_TIP = 20
        private const val TYPE_NEWBIE_GUIDE = 21
        private const val TYPE_VERIFY_HINT = 22
        private const val TYPE_SPAM_VIEW = 24
        private const val GIFT_VIEW = 25
        /**
         * Returned by getItemType for element types it does not map, such as a merged or
         * group-tips element.
         */
        private const val TYPE_UNKNOWN = 8
        private const val TYPE_UNKNOWN_CUSTOM = 23
        /**
         * A custom body whose "type" is in this set becomes that row type directly, so these
         * constants must keep matching the values sent in message bodies.
         */
        private val NOTICE_TYPES = setOf(TYPE_VIP_GIFT, TYPE_NEWBIE_GUIDE, TYPE_VERIFY_HINT, TYPE_SPAM_VIEW, GIFT_VIEW)
    }

    /**
     * The delegate has to be set before getMultiTypeDelegate is called, or the apply block would
     * run on null and register nothing. Every type that getItemType or customType can return has a
     * layout registered here.
     */
    init {
        setMultiTypeDelegate(MessageItemTypeProvider())
        getMultiTypeDelegate()?.apply {
            addItemType(TYPE_SELF_TEXT, R.layout.row_sent_message)
            addItemType(TYPE_FRIEND_TEXT, R.layout.row_received_message)

            addItemType(TYPE_SELF_IMAGE, R.layout.row_sent_image)
            addItemType(TYPE_FRIEND_IMAGE, R.layout.row_received_image)

            addItemType(TYPE_SELF_VOICE, R.layout.row_sent_voice)
            addItemType(TYPE_FRIEND_VOICE, R.layout.row_received_voice)

            addItemType(TYPE_SELF_LOCATION, R.layout.row_sent_location)
            addItemType(TYPE_FRIEND_LOCATION, R.layout.row_received_location)

            addItemType(TYPE_SELF_CHAT, R.layout.message_adapter_content_video_call)
            addItemType(TYPE_UNKNOWN, R.layout.row_message_type_8)
            addItemType(TYPE_FRIEND_CALL_FEEDBACK, R.layout.message_adapter_content_video_feedback)

            addItemType(TYPE_SELF_VIDEO, R.layout.row_sent_video)
            addItemType(TYPE_FRIEND_VIDEO, R.layout.row_received_video)

            addItemType(TYPE_INFO, R.layout.status_line)
            addItemType(TYPE_READ_STATUS, R.layout.read_status_line)

            addItemType(TYPE_SELF_FACE, R.layout.row_sent_face)
            addItemType(TYPE_FRIEND_FACE, R.layout.row_received_face)

            addItemType(TYPE_SELF_GIFT, R.layout.row_sent_gift)
            addItemType(TYPE_FRIEND_GIFT, R.layout.row_received_gift)
            addItemType(TYPE_VIP_GIFT, R.layout.row_vip_gift)
            // Tips reuse the received-text layout, which is why setTip can write to chatText and
            // bindHead finds a headImage on these rows.
            addItemType(TYPE_TIP, R.layout.row_received_message)

            addItemType(TYPE_NEWBIE_GUIDE, R.layout.guide_message_adapter_notice)
            addItemType(TYPE_VERIFY_HINT, R.layout.verify_hint_message_adapter_notice)
            addItemType(TYPE_UNKNOWN_CUSTOM, R.layout.row_message_type_23)
            // The spam notice and the gift notice share one layout; ContentTextSetter and
            // GiftTextSetter both write its tv_content.
            addItemType(TYPE_SPAM_VIEW, R.layout.content_text_info)
            addItemType(GIFT_VIEW, R.layout.content_text_info)
        }
    }

    fun setActionListener(listener: ChatActionListener) {
        this.listener = listener
    }

    /**
     * Only stores the values; rows that are already bound keep their old head until they are bound
     * again.
     */
    fun setPeerAvatar(avatar: String, usesDefaultAvatarA: Boolean, usesDefaultAvatarB: Boolean) {
        this.peerAvatar = avatar
        this.peerUsesDefaultAvatarA = usesDefaultAvatarA
        this.peerUsesDefaultAvatarB = usesDefaultAvatarB
    }

    /**
     * Two passes: the time label first, then the content binding chosen by the row type. Sent rows
     * end with setSpamView and most received rows with setIntegralText.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {
        // Read-status rows never carry a time label.
        if (holder.itemViewType == TYPE_READ_STATUS) {
            holder.itemView.tag = null
        } else {
            // The first data row after any headers always gets a label, formatted as month-day
            // hour:minute.
            if (holder.adapterPosition - headerLayoutCount == 0) {
                holder.itemView.tag = formatTimestamp(item.timestamp, "MM-dd HH:mm")
            } else {
                // The timestamps are in seconds, as the log line compares them with
                // currentTimeMillis divided by 1000. A new label appears only after a gap of more
                // than 300 seconds: with the previous message at 1000, a message at 1301 gets a
                // label and one at 1300 gets null.
                val lastItem = data[holder.adapterPosition - 1 - headerLayoutCount]
                if (item.timestamp > lastItem.timestamp + 300) {
                    logInfo("${item.timestamp}--${System.currentTimeMillis() / 1000}")
                    holder.itemView.tag = item.timestamp.formatDateShort()
                } else {
                    holder.itemView.tag = null
                }
            }
        }

        when (holder.itemViewType) {
            TYPE_SELF_TEXT -> runSafely {
                bindHead(holder, selfAvatar)
                setContent(holder, item)
                setSpamView(holder, item)
            }
            TYPE_SELF_IMAGE -> runSafely {
                bindHead(holder, selfAvatar)
                setImage(holder.getView(R.id.chatContent), item, true)
                setSpamView(holder, item)
            }
            TYPE_SELF_VOICE -> runSafely {
                bindHead(holder, selfAvatar)
                setVoice(holder, item, true)
                setSpamView(holder, item)
            }
            TYPE_FRIEND_TEXT -> runSafely {
                bindHead(holder, peerAvatar, false)
                setContent(holder, item)
                setIntegralText(holder, item)
            }
            TYPE_FRIEND_IMAGE -> runSafely {
                bindHead(holder, peerAvatar, false)
                setImage(holder.getView(R.id.chatContent), item, false)
                setIntegralText(holder, item)
            }
            TYPE_FRIEND_VOICE -> runSafely {
                bindHead(holder, peerAvatar,false)
                setVoice(holder, item,  false)
                setIntegralText(holder, item)
            }
            TYPE_INFO -> runSafely {
                // These rows come from custom bodies that failed to parse as JSON in customType,
                // so the raw body is shown as UTF-8 text.
                holder.setText(R.id.info_tip, item.customElem.getData().toString(Charsets.UTF_8))
            }
            TYPE_READ_STATUS -> runSafely {
                // The status row describes the message just above it. Its text is set only when
                // that message exists and was sent successfully; otherwise the TextView keeps
                // whatever it held before.
                val position = holder.absoluteAdapterPosition - headerLayoutCount - 1
                if (position in data.indices && data[position].status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                    // The peer-read flag picks between the two labels.
                    holder.setText(R.id.chat_textView, if (data[position].isPeerRead) "已读" else "已发送")
                }
            }
            TYPE_FRIEND_FACE -> runSafely {
                bindHead(holder, peerAvatar,false)
                setFace(holder.getView(R.id.chatContent), item)
                setIntegralText(holder, item)
            }
            TYPE_SELF_FACE -> runSafely {
                bindHead(holder, selfAvatar)
                setFace(holder.getView(R.id.chatContent), item)
                setSpamView(holder, item)
            }
            TYPE_FRIEND_LOCATION -> runSafely {
                bindHead(holder, peerAvatar,false)
                setLocation(holder, item)
            }
            TYPE_SELF_LOCATION -> runSafely {
                bindHead(holder, selfAvatar)
                setSpamView(holder, item)
                setLocation(holder, item)
            }
            TYPE_FRIEND_VIDEO -> runSafely {
                bindHead(holder, peerAvatar,false)
                setVideo(
                    holder.getView(R.id.chatContent),
                    item,
                    false
                )
            }
            TYPE_SELF_VIDEO -> runSafely {
                bindHead(holder, selfAvatar)
                setVideo(
                    holder.getView(R.id.chatContent),
                    item,
                    true
                )
                setSpamView(holder, item)
            }
            TYPE_SELF_CHAT -> runSafely {
                bindHead(holder, selfAvatar)
                setCallMessage(
                    holder,
                    Gson().fromJson(
                        item.customElem.data.toString(Charsets.UTF_8),
                        JSONObject::class.java
                    )
                )
            }
            TYPE_FRIEND_CALL_FEEDBACK -> runSafely {
                bindHead(holder, peerAvatar,false)
                setCallMessage(
                    holder,
                    Gson().fromJson(
                        item.customElem.data.toString(Charsets.UTF_8),
                        JSONObject::class.java
                    ),
                    false
                )
            }
            // This branch is not wrapped in runSafely; its own try/catch covers parsing and
            // binding, while bindHead runs outside it.
            TYPE_SELF_GIFT -> {
                bindHead(holder, selfAvatar)
                try {
                    Gson().fromJson(
                        item.customElem.data.toString(Charsets.UTF_8),
                        GiftMessage::class.java,

                        )?.let {
                        val gitView = holder.getView<ImageView>(R.id.chatContent)
                        gitView.loadImage(it.gift?.icon, true, isCircle = false)
                        holder.getView<TextView>(R.id.product).text = it.gift?.gift_name
                        val  giftNum= holder.getView<TextView>(R.id.giftNum)
                        // A missing count makes Kotlin's string template print "null" after the X.
                        giftNum.text= "X${it.gift?.num}"
                    }
                    setSpamView(holder, item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            GIFT_VIEW -> runSafely {
                GiftTextSetter(
                    item,
                    holder,
                    this
                ).invoke()
            }
            // Same binding as the sent gift row, but with the peer's head and the integral line in
            // place of the spam marker.
            TYPE_FRIEND_GIFT -> {
                bindHead(holder, peerAvatar,false)
                try {
                    val giftMessage = Gson().fromJson(
                        item.customElem.data.toString(Charsets.UTF_8),
                        GiftMessage::class.java
                    )
                    Log.d("jsss", item.customElem.data.toString(Charsets.UTF_8))
                    giftMessage?.let {
                        val gitView = holder.getView<ImageView>(R.id.chatContent)
                        gitView.loadImage(it.gift?.icon, true, isCircle = false)
                        holder.getView<TextView>(R.id.product).text = it.gift?.gift_name
                        val  giftNum= holder.getView<TextView>(R.id.giftNum)
                        giftNum.text= "X${it.gift?.num}"

                    }
                    setIntegralText(holder, item)
                } catch (e: Exception) {
                    Log.e("jsss", item.customElem.data.toString(Charsets.UTF_8))
                    e.printStackTrace()
                }
            }
            TYPE_VERIFY_HINT -> runSafely {
                VerifyHintSetter(
                    item,
                    holder,
                    this
                ).invoke()
            }
            TYPE_VIP_GIFT -> runSafely {
                ViewClickAction(
                    holder,
                    this
                ).invoke()
            }
            TYPE_SPAM_VIEW -> runSafely {
                ContentTextSetter(
                    item,
                    holder
                ).invoke()
            }
            // The head is bound outside runSafely, so it is set even when parsing the tip body
            // fails.
            TYPE_TIP -> {
                bindHead(holder, peerAvatar,false)
                runSafely {
                    setTip(holder, item)
                }
            }


            // The guide notice shows the peer's head, and its button reports to onFeedbackClick.
            TYPE_NEWBIE_GUIDE -> runSafely {
                bindHead(holder, peerAvatar,false)
                ClickUtils.setOnViewClick(holder.getView(R.id.button)) {
                    this.listener?.onFeedbackClick()
                }
            }

            else -> {
                // A row bound here may use a layout with no chatText, in which case getView throws
                // and the catch leaves the row as it is.
                try {
                    holder.getView<TextView>(R.id.chatText).text = "[未知消息]"
                } catch (_: Exception) {}
            }
        }
    }

    /**
     * For your own rows the URL is always loaded. For the peer, the two default-avatar flags take
     * priority over the URL, in the order A then B. Only peer heads get a click handler, and it
     * passes the head view to headClick.
     */
    private fun bindHead(holder: BaseViewHolder, avatar: String, isSelf: Boolean = true) {
        val headImage = holder.getView<PortraitView>(R.id.headImage)

        if (isSelf) {
            headImage.loadAvatar(avatar, null, false)
        } else {
            if (peerUsesDefaultAvatarA) {
                headImage.setImageRes(R.drawable.default_avater_a)
            } else if (peerUsesDefaultAvatarB) {
                headImage.setImageRes(R.drawable.default_avater_b)
            } else {
                headImage.loadAvatar(avatar, null, false)
            }
        }

        if (!isSelf) {
            ClickUtils.setOnViewClick(headImage) {
                listener?.headClick(headImage)
            }
        }
    }

    /**
     * Only text elements are bound. FaceManager writes the text into the view with its emoji codes
     * turned into images, and a long press on the text reports the message through onMessageBound.
     */
    private fun setContent(holder: BaseViewHolder, message: V2TIMMessage) {
        val chatContent = holder.getView<TextView>(R.id.chatText)
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            FaceManager.handlerEmojiText(chatContent, message.textElem.text, false)
            chatContent.onLongClick { v ->
                if (v != null) {
                    listener?.onMessageBound(message, v)
                }
            }
        }
    }

    /**
     * The top-level body may carry a nested "data" whose text is parsed again to read call_type,
     * call_end and line_busy, while actionType is read from the top level. isSelf picks between
     * wording for your own action and wording for the other side's action.
     */
    private fun setCallMessage(holder: BaseViewHolder, data: JSONObject, isSelf: Boolean = true) {
        // The icon is made visible first because a recycled row may have had it hidden by an
        // unsupported-message branch.
        holder.setGone(R.id.callIcon, false)
        if (data.containsKey("data")) {
            val value = Gson().fromJson(data["data"].toString(), JSONObject::class.java)
            // With no call_type the row is marked unsupported, and the state icon gets an empty
            // handler so a listener left over from a recycled row does nothing.
            if (!value.containsKey("call_type")) {
                holder.setGone(R.id.callIcon, true)
                holder.setText(R.id.chatText, "不支持的消息类型")
                ClickUtils.setOnViewClick(holder.getView(R.id.icon_state)) {

                }
                return
            }

            // A call_type of 1 is treated as audio and any other value as video; the choice sets
            // the icon, the tap callback and the wording for actionType 1.
            var callType = 1
            if (value["call_type"].toString().toDouble().toInt() == 1) {
                holder.setImageResource(R.id.callIcon, R.drawable.message_img_call_toaudio)
                callType = 1
                ClickUtils.setOnViewClick(holder.getView(R.id.icon_state)) {
                    listener?.onVoiceCallClick()
                }
            } else {
                callType = 2
                holder.setImageResource(R.id.callIcon, R.drawable.message_img_call_tovideo)

                ClickUtils.setOnViewClick(holder.getView(R.id.icon_state)) {
                    listener?.onVideoCallClick()
                }
            }

            // actionType 1 shows the call length when call_end is present and a started-call text
            // otherwise; 2 means cancelled, 3 connected, 4 refused or busy depending on line_busy,
            // 5 no answer, and any other value shows an unknown text. Without actionType, chatText
            // keeps its previous text.
            if (data.containsKey("actionType")) {
                when (data["actionType"].toString().toDouble().toInt()) {
                    1 -> {
                        if (callType == 1) {
                            if (value.containsKey("call_end")) {
                                // call_end is read as a Float and truncated to whole seconds
                                // before formatting, so 65.9 is shown as 01:05.
                                holder.setText(R.id.chatText, "语音时长" + formatCallDuration(value["call_end"].toString().toFloat().toLong()))
                            } else {
                                holder.setText(R.id.chatText, "发起语音通话")
                            }
                        } else {
                            if (value.containsKey("call_end")) {
                                holder.setText(R.id.chatText, "视频时长" + formatCallDuration(value["call_end"].toString().toFloat().toLong()))
                            } else {
                                holder.setText(R.id.chatText, "发起视频通话")
                            }
                        }
                    }
                    2 -> {
                        if (isSelf) {
                            holder.setText(R.id.chatText, "已取消")
                        } else {
                            holder.setText(R.id.chatText, "对方已取消")
                        }
                    }
                    3 -> {
                        if (isSelf) {
                            holder.setText(R.id.chatText, "已接通")
                        } else {
                            holder.setText(R.id.chatText, "对方已接通")
                        }
                    }
                    4 -> {
                        if (isSelf) {
                            if (value.containsKey("line_busy")) {
                                holder.setText(R.id.chatText, "正在通话中")
                            } else {
                                holder.setText(R.id.chatText, "已拒绝")
                            }
                        } else {
                            if (value.containsKey("line_busy")) {
                                holder.setText(R.id.chatText, "对方正在通话中")
                            } else {
                                holder.setText(R.id.chatText, "对方已拒绝")
                            }
                        }
                    }
                    5 -> {
                        if (isSelf) {
                            holder.setText(R.id.chatText, "未应答")
                        } else {
                            holder.setText(R.id.chatText, "对方无应答")
                        }
                    }
                    else -> {
                        holder.setText(R.id.chatText, "未知")
                    }
                }
            }
        } else {
            // Without nested data, only actionType 5 sets a text; any other actionType leaves both
            // the icon and chatText as they were.
            if (data.containsKey("actionType")) {
                val actionType = data["actionType"].toString().toDouble().toInt()
                if (actionType == 5) {
                    holder.setText(R.id.chatText, "无应答")
                }
            } else {
                // A body with neither key is treated as unsupported, with the same no-op tap
                // handler as above.
                holder.setGone(R.id.callIcon, true)
                holder.setText(R.id.chatText, "不支持的消息类型")
                ClickUtils.setOnViewClick(holder.getView(R.id.icon_state)) {

                }
            }
        }
    }


    /**
     * Pads only 0 through 9; a negative number is returned without padding.
     */
    private fun padTwo(n: Int) = if (n in 0..9) "0$n" else "$n"

    /**
     * Gives mm:ss under one hour and hh:mm:ss from one hour up. For example, 125 s gives mins 2
     * and secs 5, so "02:05"; 3725 s gives mins 62, hours 1, remMin 2 and secs 3725 − 3600 − 120 =
     * 5, so "01:02:05".
     */
    private fun formatCallDuration(seconds: Long): String {
        // A zero or negative length is shown as one second rather than 00:00.
        if (seconds <= 0L) return "00:01"
        val total = seconds.toInt()
        val mins = total / 60
        return if (mins < 60) {
            val secs = total % 60
            padTwo(mins) + ":" + padTwo(secs)
        } else {
            val hours = mins / 60
            // Lengths of 100 hours or more, meaning 360000 s and up, are capped at the largest
            // value two hour digits can show.
            if (hours > 99) return "99:59:59"
            val remMin = mins % 60
            val secs = (seconds - hours * 3600L - remMin * 60L).toInt()
            padTwo(hours) + ":" + padTwo(remMin) + ":" + padTwo(secs)
        }
    }

    private fun setFace(chatContent: ImageView, message: V2TIMMessage) {
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
            val elem = message.faceElem
            val data = elem.data
            var emojiKey = String(data, Charsets.UTF_8)
            if (!emojiKey.endsWith("@2x")) {
                emojiKey += "@2x"
            }
            logInfo("${elem.index}, $emojiKey}")
            val bitmap = FaceManager.getCustomBitmap(elem.index, emojiKey)
            if (bitmap != null) {
                chatContent.setImageBitmap(bitmap)
            } else {
                chatContent.setImageResource(R.drawable.ic_emotion_default)
            }
        }
        // The long-press handler is attached even when the message turns out not to be a face
        // element.
        chatContent.onLongClick {
            listener?.onMessageBound(message, chatContent)
        }
    }

    /**
     * The view is sized first from the image bounds. A sent image is looked for at its original
     * path, then in the cache under the uuid of its first image entry, and is downloaded only when
     * neither file exists. A received image uses the cache or a download only.
     */
    private fun setImage(chatImage: ImageView, message: V2TIMMessage, isSelf: Boolean) {
        val ele = message.imageElem
        val params = imageLayoutParams(chatImage.layoutParams, message, isSelf)
        chatImage.layoutParams = params
        if (isSelf) {
            noOpPairD(this, "自己发送的图片")
            val p = ele.path
            // A path whose existence check throws counts as unavailable, so the cache lookup is
            // tried next.
            val availablePath = if (p!!.isNotBlank()) {
                noOpPairD(this, "本地路径不为空")
                try {
                    File(p).exists()
                } catch (e: Exception) {
                    noOpPairD(this, "出现异常：" + e.message)
                    false
                }
            } else false

            if (availablePath) {
                noOpPairD(this, "本地路径：$p")
                chatImage.loadImage(p, false, isCircle = false)
                ClickUtils.setOnViewClick(chatImage) { listener?.onImageClick(chatImage, p) }
            } else if (ele.imageList.isNotEmpty()) {
                val uuid = ele.imageList[0].uuid
                // The cache file is named after the uuid of the first imageList entry, and the
                // same naming is used for received images, snapshots, videos and sounds.
                val url = context.cacheDir.absolutePath + "/" + uuid
                val available = File(url).exists()
                if (available) {
                    noOpPairD(this, "本地缓存路径：$url")
                    chatImage.loadImage(url, false, isCircle = false)
                    ClickUtils.setOnViewClick(chatImage) { listener?.onImageClick(chatImage, url) }
                } else {
                    noOpPairD(this, "没有本地图片")
                    // ImageDownloadCallback loads the file and makes it tappable once the download
                    // succeeds, and reports to onImageLoadFailed otherwise.
                    ele.imageList[0].downloadImage(url, ImageDownloadCallback(chatImage, url, this))
                }
            }
            // Ends the sent-image path so the received-image steps below do not run for it.
            return
        }
        // 优先使用本地缓存，避免重复下载
        val uuid = ele.imageList[0].uuid
        val url = context.cacheDir.absolutePath + "/" + uuid
        // Records which file this view is now waiting for; ImageSetDownloadCallback compares it on
        // completion so a recycled view is not filled with an earlier message's picture.
        chatImage.setTag(R.id.chatContent, url)
        if (File(url).exists()) {
            chatImage.loadImage(url, false, isCircle = false)
            ClickUtils.setOnViewClick(chatImage) { listener?.onImageClick(chatImage, url) }
            chatImage.onLongClick { listener?.onImagePreview(url) }
        } else {
            // The picture and both handlers are cleared while the download runs, so a recycled
            // view neither shows nor opens the previous message's image.
            chatImage.setImageDrawable(null)
            ClickUtils.setOnViewClick(chatImage) {}
            chatImage.setOnLongClickListener(null)
            ele.imageList[0].downloadImage(url, ImageSetDownloadCallback(chatImage, url, this))
        }
    }

    /**
     * cloudCustomData is parsed for an integral value; a positive one is shown as a "+N" line and
     * made visible, for example 5.0 shows "+5.0". An empty field, a null parse result, a zero or
     * negative value and a parse error all clear the text, but they do not hide the view.
     */
    @SuppressLint("SetTextI18n")
    private fun setIntegralText(holder: BaseViewHolder, message: V2TIMMessage) {
        if (message.cloudCustomData.isNotEmpty()) {
            logVerbose("message.cloudCustomData : " + message.cloudCustomData)
            try {
                Gson().fromJson(
                    message.cloudCustomData,
                    CloudCustomData::class.java
                )?.let {
                    if (it.integral > 0.0) {
                        holder.getView<TextView>(R.id.tv_msg_gift_name).run {
                            this.text = "+${(it.integral).toFloat()}积分"
                            showView()
                        }
                    } else {
                        holder.setText(R.id.tv_msg_gift_name, "")
                    }
                } ?: holder.setText(R.id.tv_msg_gift_name, "")

            } catch (e: Exception) {
                holder.setText(R.id.tv_msg_gift_name, "")
            }
        } else {
            holder.setText(R.id.tv_msg_gift_name, "")
        }

    }

    /**
     * The description is split on commas: the first part becomes the address and the second the
     * detail, and any further parts are ignored. For example, "A,B,C" shows A and B. An empty
     * description splits into one empty part, so the address is cleared and the detail keeps its
     * previous text.
     */
    private fun setLocation(holder: BaseViewHolder, message: V2TIMMessage) {
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION) {
            val desc = message.locationElem.desc
            val list = desc.split(",")
            if (list.isNotEmpty()) {
                holder.setText(R.id.address, list[0])
            }
            if (list.size >= 2) {
                holder.setText(R.id.address_detail, list[1])
            }
            val locationContainer = holder.getView<View>(R.id.location_layout)
            locationContainer.onLongClick {
                listener?.onMessageBound(message, locationContainer)
            }
        }
    }

    /**
     * The spam marker is shown for a failed send unless localCustomData parses as JSON without
     * spam == 1; a missing or blank value and a parse error both show it. For any other status it
     * is shown only when localCustomInt is 888. setViewVisible is the imported hideView under
     * another name, so it hides the marker.
     */
    private fun setSpamView(holder: BaseViewHolder, message: V2TIMMessage) {
        val spamView = holder.getView<View>(R.id.spamView)
        if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
            if (message.localCustomData != null && message.localCustomData.isNotBlank()) {
                try {
                    val jsonObject = Gson().fromJson(
                        message.localCustomData,
                        JSONObject::class.java
                    )
                    if (jsonObject.containsKey("spam") && jsonObject.getIntValue("spam") == 1) {
                        spamView.showView()
                    } else {
                        spamView.setViewVisible()
                    }
                } catch (e: Exception) {
                    spamView.showView()
                }
            } else {
                spamView.showView()
            }
        } else if (message.localCustomInt == 888) {
            spamView.showView()
        } else {
            spamView.setViewVisible()
        }
    }

    /**
     * Bounds are measured once per adapter: 40% of the screen size, capped at 190dp, or 190dp
     * outright if the product is not positive. On a 1080×2340 screen at density 3, the width is
     * min(432, 570) = 432 and the height is min(936, 570) = 570. params is changed in place and
     * returned. It starts as the full box, and ImageSizeCalculator then narrows it.
     */
    private fun imageLayoutParams(params: ViewGroup.LayoutParams, message: V2TIMMessage, isSelf: Boolean): ViewGroup.LayoutParams {
        val imgEle = message.imageElem
        if (maxImageWidth <= 0) {
            val screenWidth = ScreenUtil.getScreenWidth(PickSugerApplication.instance)
            val safeMaxWidth = (screenWidth * 0.4f).toInt().let { if (it <= 0) ScreenUtil.dip2px(190f) else it.coerceAtMost(ScreenUtil.dip2px(190f)) }
            maxImageWidth = safeMaxWidth
        }
        if (maxImageHeight <= 0) {
            val screenHeight = ScreenUtil.getScreenHeight(PickSugerApplication.instance)
            val safeMaxHeight = (screenHeight * 0.4f).toInt().let { if (it <= 0) ScreenUtil.dip2px(190f) else it.coerceAtMost(ScreenUtil.dip2px(190f)) }
            maxImageHeight = safeMaxHeight
        }
        params.width = maxImageWidth
        params.height = maxImageHeight

        runSafely {
            ImageSizeCalculator(
                isSelf,
                imgEle,
                this,
                params
            ).invoke()
        }
        return params
    }

    /**
     * The custom body is parsed as RoomMessage2. A tip is styled by its tip_type: type 10 makes
     * the last 8 characters a link handled by TipClickAction, type 14 makes the range from index
     * to index+offset a web link, and other types are shown as plain text. With no tip, only a
     * body of type 8 sets a text, and chatText is left as it was for any other type.
     */
    private fun setTip(helper: BaseViewHolder, message: V2TIMMessage) {
        val p = Gson()
        val m = p.fromJson(
            message.customElem.data.toString(Charsets.UTF_8),
            RoomMessage2::class.java
        )

        m?.tip?.let { tip ->

            val msg = tip.message ?: ""
            val span = SpannableString(msg)
            when (tip.tip_type ?: 0) {
                10 -> {
                    // Assumes the message ends with the 8-character link text: for a 20-character
                    // message the color and click spans cover 12 to 20.
                    span.setSpan(ForegroundColorSpan(Color.parseColor("#41E6D5")), msg.length - 8, msg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    span.setSpan(TextClickSpan { TipClickAction(m, this).invoke() }, msg.length - 8, msg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                14 -> {
                    // The spans are applied only when both index and offset are present. With
                    // index 4, offset 6 and a 15-character message, 0–4 and 10–15 get the base
                    // color and 4–10 gets the link color and the click handler that opens
                    // link_title and link in WebBrowserActivity.
                    tip.range?.index?.let { index: Int ->
                        tip.range?.offset?.let { offset: Int ->
                            span.setSpan(
                                ForegroundColorSpan(Color.parseColor("#222222")),
                                0,
                                index,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            span.setSpan(
                                ForegroundColorSpan(
                                    Color.parseColor("#41E6D5")
                                ), index, index + offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            span.setSpan(
                                ForegroundColorSpan(Color.parseColor("#222222")),
                                index + offset,
                                msg.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            span.setSpan(TextClickSpan {
                                val title = tip.link_title ?: ""
                                val url = tip.link ?: ""
                                WebBrowserActivity.start(context, title, url)
                            }, index, index + offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                }

                else -> {}
            }
            helper.getView<TextView>(R.id.chatText).apply {
                // LinkMovementMethod is what lets a TextView pass taps to the clickable spans in
                // its text; without it the link texts would not respond.
                movementMethod = LinkMovementMethod.getInstance()
                text = span
            }
        } ?: run {
            // The invitation text is built around the sender's nickname, and its last 3 characters
            // become the link that launches the certification screen.
            if (m.type == 8) {
                val msg = "${m.user?.nick}邀请你进行真人认证，去认证"
                val span = SpannableString(msg).apply {
                    setSpan(ForegroundColorSpan(Color.parseColor("#41E6D5")), msg.length - 3, msg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(TextClickSpan { CertificationCenterActivity.launcher.launch(context) }, msg.length - 3, msg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                helper.getView<TextView>(R.id.chatText).apply {
                    movementMethod = LinkMovementMethod.getInstance()
                    text = span
                }
            }
        }
    }

    /**
     * A sent video whose local file still exists shows its own snapshot and plays from that file.
     * Otherwise the snapshot and the video are both looked up in the cache by their uuids and
     * downloaded on bind if missing. A tap plays the video only once the file is there.
     */
    private fun setVideo(imgContent: AutoScaleWidthImageView, message: V2TIMMessage, isSelf: Boolean) {
        val ele = message.videoElem
        val lp = imgContent.layoutParams
        imgContent.layoutParams = videoLayoutParams(lp, message, isSelf)
        if (isSelf && !ele.videoPath.isNullOrBlank() && File(ele.videoPath).exists()) {
            imgContent.loadImage(ele.snapshotPath, false, isCircle = false)
            ClickUtils.setOnViewClick(imgContent) { listener?.playVideo(ele.videoPath) }
        } else {
            val thumbPath = context.cacheDir.absolutePath + "/" + ele.snapshotUUID
            val thumbExists = File(thumbPath).exists()
            if (thumbExists) {
                imgContent.loadImage(thumbPath, false, isCircle = false)
            } else {
                ele.downloadSnapshot(thumbPath, StickerDownloadCallback(imgContent, thumbPath))
            }
            val videoPath = context.cacheDir.absolutePath + "/" + ele.videoUUID
            // ImageViewRefreshCallback compares this tag, so a finished download on a view that
            // has since been rebound does not give it the old video's tap handler.
            imgContent.setTag(R.id.chatContent, videoPath)
            val videoExists = File(videoPath).exists()
            if (videoExists) {
                ClickUtils.setOnViewClick(imgContent) { listener?.playVideo(videoPath) }
            } else {
                // Until the video download finishes, the empty handler replaces any play handler
                // left on a recycled view.
                ClickUtils.setOnViewClick(imgContent) {}
                ele.downloadVideo(videoPath, ImageViewRefreshCallback(imgContent, this, videoPath))
            }
        }
        imgContent.onLongClick {
            listener?.onMessageBound(message, imgContent)
        }
    }

    /**
     * The width is fixed at 200dp and the height follows the aspect ratio in integer arithmetic. A
     * sent video with a snapshot path is measured from that file, and if a dimension reads 0 the
     * height stays at 160dp. Otherwise the sizes reported with the message are used: at density 3
     * the width is 600px, so a 720×1280 snapshot gives a height of 600·1280/720 = 1066px.
     */
    private fun videoLayoutParams(params: ViewGroup.LayoutParams, msg: V2TIMMessage, isSelf: Boolean): ViewGroup.LayoutParams {
        val videoEle = msg.videoElem
        val maxWidth = ScreenUtil.dip2px(200f)
        val maxHeight = ScreenUtil.dip2px(160f)
        params.width = maxWidth
        params.height = maxHeight
        if (isSelf && !TextUtils.isEmpty(videoEle.snapshotPath)) {
            val imageSize = ImageUtil.getImageSize(videoEle.snapshotPath)
            val h = imageSize[1]
            if (h != 0) {
                val w = imageSize[0]
                if (w != 0) {
                    params.width = maxWidth
                    params.height = maxWidth * h / w
                }
            }
            return params
        } else {
            params.width = maxWidth
            params.height = maxWidth * videoEle.snapshotHeight / videoEle.snapshotWidth
            return params
        }
    }

    /**
     * The bubble width grows with the voice length: 80dp for 0 or 1 s, 256dp from 60 s up, and 80
     * + 2.93·d dp in between, so 10 s gives about 109dp. The width is written into the container's
     * existing LayoutParams, and a tap hands playback to VoicePlayAction.
     */
    @SuppressLint("SetTextI18n")
    private fun setVoice(holder: BaseViewHolder, message: V2TIMMessage, isSelf: Boolean) {
        val soundEle = message.soundElem
        val duration = soundEle.duration
        val minWidth = if (duration == 1) context.dip(80)
        else if (duration >= 60) context.dip(256)
        else context.dip(duration * 2.93f + 80)
        holder.getView<TextView>(R.id.voiceDuration).text = context.getString(R.string.seconds_audio, duration)
        val container = holder.getView<FrameLayout>(R.id.ll_container)
        val layoutParams = container.layoutParams
        layoutParams.width = minWidth
        ClickUtils.setOnViewClick(container, VoicePlayAction(holder, this, isSelf, soundEle))
        container.onLongClick {
            listener?.onMessageBound(message, container)
        }
    }

    /**
     * Fills tvName through the fm_chat_name string, using one of two labels chosen by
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
     * Shows a notice body's content. When the content ends with the three-character gift word,
     * that word becomes a link to onSendGiftClick and the rest keeps the base color; otherwise the
     * whole text is given the base color.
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
                    val index = text.indexOf("送礼物")
                    // indexOf finds the first occurrence, so the link is made only when that first
                    // occurrence is also the last three characters and is not at index 0. For a
                    // 10-character text ending with the word, index 7 splits the text into 0–7 and
                    // the link 7–10; a text that also contains the word earlier gets no link.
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
                    // SpannableString has no movementMethod, so this assignment goes to the
                    // enclosing TextView, which makes the gift link tappable.
                    movementMethod = LinkMovementMethod.getInstance()
                } } catch (e: Exception) { null } ?: text
            }
        }
        override fun invoke() {
            bindGiftText()
        }
    }

    /**
     * Writes the notice body's content to tv_content, or an empty string when the content is null.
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
     * A sender whose user reports isReal() gets the plain hint. Any other sender, including a body
     * with no user, gets the caution text followed by a clickable invitation that runs
     * UserProfileAction.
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
     * measurePath is true for sent images, whose file on disk is measured first. The reported
     * sizes are used when that gives no positive size. The result is fitted into the adapter's
     * bounds while keeping the aspect ratio, and with no usable size params keep the full box.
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
                // The side that limits the fit is the one whose ratio exceeds the box's. With a
                // 432×570 box (ratio 0.758), a 1000×500 image (ratio 2) becomes 432×216 and a
                // 300×900 image becomes 190×570. Small images are enlarged too: 100×100 becomes
                // 432×432.
                val maxRatio = adapter.maxImageWidth * 1f / adapter.maxImageHeight
                val ratio = width * 1f / height

                if (ratio > maxRatio) {
                    params.width = adapter.maxImageWidth
                    params.height = (height * 1f / width * adapter.maxImageWidth).toInt()
                } else {
                    params.height = adapter.maxImageHeight
                    params.width = (ratio * adapter.maxImageHeight).toInt()
                }
            }
        }

        override fun invoke() {
            applyImageSize()
        }
    }

    /**
     * Picks each row's type from its message: the element type and side for plain messages; for
     * custom ones the JSON body decides (call records, gifts, tips, notices). Bodies that are not
     * JSON are shown as a plain info line, anything else as an unknown message.
     */
    class MessageItemTypeProvider : BaseMultiTypeDelegate<V2TIMMessage>() {
        override fun getItemType(data: List<V2TIMMessage>, position: Int): Int {
            val message = data[position]
            val self = message.isSelf
            return when (message.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> if (self) TYPE_SELF_TEXT else TYPE_FRIEND_TEXT
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> if (self) TYPE_SELF_IMAGE else TYPE_FRIEND_IMAGE
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> if (self) TYPE_SELF_VOICE else TYPE_FRIEND_VOICE
                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> if (self) TYPE_SELF_FACE else TYPE_FRIEND_FACE
                V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> if (self) TYPE_SELF_LOCATION else TYPE_FRIEND_LOCATION
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> if (self) TYPE_SELF_VIDEO else TYPE_FRIEND_VIDEO
                // Every other element type falls through to TYPE_UNKNOWN below.
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> customType(message, self)
                else -> TYPE_UNKNOWN
            }
        }

        private fun customType(message: V2TIMMessage, self: Boolean): Int {
            // The body is decoded as UTF-8, and failing to parse it as a JSON object is what sends
            // a row to TYPE_INFO.
            val text = String(message.customElem.data, Charsets.UTF_8)
            val json = try {
                org.json.JSONObject(text)
            } catch (e: Exception) {
                return TYPE_INFO
            }
            // Notices carry their own row type (19, 21, 22, 24 or 25) in "type".
            val type = json.optInt("type", -1)
            return when {
                // The order of the checks decides ties: a body with actionType, or containing the
                // text "businessID" anywhere (even inside a value), is a call row even if it also
                // has gift or tip. Example: {"type":8} becomes a tip, {"type":21} becomes 21, and
                // {"type":3} becomes TYPE_UNKNOWN_CUSTOM.
                json.has("actionType") || text.contains("businessID") -> if (self) TYPE_SELF_CHAT else TYPE_FRIEND_CALL_FEEDBACK
                json.has("gift") -> if (self) TYPE_SELF_GIFT else TYPE_FRIEND_GIFT
                // Types 5 and 8 count as tips even without a tip key; setTip then shows text
                // without a tip only for type 8.
                json.has("tip") || type == 5 || type == 8 -> TYPE_TIP
                type in NOTICE_TYPES -> type
                else -> TYPE_UNKNOWN_CUSTOM
            }
        }
    }

    /** The VIP gift row: the peer's head and a line that opens the gift panel. */
    class ViewClickAction(
        private val holder: BaseViewHolder,
        private val adapter: ChatAdapter,
    ) : Function0<Unit> {
        override fun invoke() {
            // A nested class can reach the adapter's private bindHead, peerAvatar and listener,
            // which these helper classes rely on.
            adapter.bindHead(holder, adapter.peerAvatar, false)
            ClickUtils.setOnViewClick(holder.getView(R.id.chatText)) { adapter.listener?.onSendGiftClick() }
        }
    }

    /** The link of a type-10 tip: its page when the tip has one, else the feedback entry. */
    class TipClickAction(
        private val message: RoomMessage2,
        private val adapter: ChatAdapter,
    ) : Function0<Unit> {
        override fun invoke() {
            val tip = message.tip
            val link = tip?.link
            if (!link.isNullOrEmpty()) WebBrowserActivity.start(adapter.context, tip.link_title ?: "", link)
            else adapter.listener?.onFeedbackClick()
        }
    }

    /** Asks the user named in the notice to pass the real-person check. */
    class UserProfileAction(
        private val adapter: ChatAdapter,
        private val message: RoomMessage2,
    ) : Function0<Unit> {
        override fun invoke() {
            // Nothing happens when the notice has no user id or when the context is not a
            // ChatActivity with a presenter.
            val id = message.user?.id ?: return
            (adapter.context as? ChatActivity)?.presenter?.inviteUser(id)
        }
    }

    /** A sent image fetched into the cache: shown from there, tappable; a failure goes to the listener. */
    class ImageDownloadCallback(
        private val view: ImageView,
        private val path: String,
        private val adapter: ChatAdapter,
    ) : V2TIMDownloadCallback {
        override fun onSuccess() {
            view.loadImage(path, false, isCircle = false)
            ClickUtils.setOnViewClick(view) { adapter.listener?.onImageClick(view, path) }
        }

        override fun onError(code: Int, desc: String?) {
            adapter.listener?.onImageLoadFailed(view, path)
        }
    }

    /** A received image fetched into the cache: shown, tappable and long-pressable for the preview. */
    class ImageSetDownloadCallback(
        private val view: ImageView,
        private val path: String,
        private val adapter: ChatAdapter,
    ) : V2TIMDownloadCallback {
        override fun onSuccess() {
            // A view rebound to another image while the download ran carries a different tag, so
            // this result is dropped.
            if (view.getTag(R.id.chatContent) != path) return
            view.loadImage(path, false, isCircle = false)
            ClickUtils.setOnViewClick(view) { adapter.listener?.onImageClick(view, path) }
            view.onLongClick { adapter.listener?.onImagePreview(path) }
        }

        override fun onError(code: Int, desc: String?) {
            adapter.listener?.onImageLoadFailed(view, path)
        }
    }

    /** A video snapshot fetched into the cache: shown once it is there. */
    class StickerDownloadCallback(
        private val view: ImageView,
        private val path: String,
    ) : V2TIMDownloadCallback {
        override fun onSuccess() {
            view.loadImage(path, false, isCircle = false)
        }

        override fun onError(code: Int, desc: String?) {
            // A failed snapshot download shows the default emotion drawable.
            view.setImageResource(R.drawable.ic_emotion_default)
        }
    }

    /** A received video fetched into the cache: from now on a tap plays it. */
    class ImageViewRefreshCallback(
        private val view: ImageView,
        private val adapter: ChatAdapter,
        private val path: String,
    ) : V2TIMDownloadCallback {
        override fun onSuccess() {
            // As with images, a result for a view that now waits for another video is ignored.
            if (view.getTag(R.id.chatContent) != path) return
            ClickUtils.setOnViewClick(view) { adapter.listener?.playVideo(path) }
        }

        /**
         * On failure the empty tap handler set by setVideo stays, so a tap does nothing.
         */
        override fun onError(code: Int, desc: String?) {
        }
    }

    /**
     * Plays a voice message through the chat's presenter: a sent one from its recording when that
     * file is still there, otherwise from cacheDir/<uuid>, fetched first when missing.
     */
    class VoicePlayAction(
        @Suppress("unused") private val holder: BaseViewHolder,
        private val adapter: ChatAdapter,
        private val isSelf: Boolean,
        private val elem: V2TIMSoundElem,
    ) : Function0<Unit> {
        override fun invoke() {
            val local = elem.path
            if (isSelf && !local.isNullOrBlank() && File(local).exists()) {
                play(local)
                return
            }
            val cached = adapter.context.cacheDir.absolutePath + "/" + elem.uuid
            if (File(cached).exists()) {
                play(cached)
            } else {
                // The download starts on tap and playback begins when it succeeds; a failed
                // download ends without a sound or a callback.
                elem.downloadSound(cached, object : V2TIMDownloadCallback {
                    override fun onSuccess() = play(cached)
                    override fun onError(code: Int, desc: String?) = Unit
                })
            }
        }

        /**
         * Playback works only when the adapter's context is a ChatActivity with a presenter; in
         * any other host a tap does nothing.
         */
        private fun play(path: String) {
            (adapter.context as? ChatActivity)?.presenter?.playRingtone(adapter.context, true, path, null)
        }
    }
}
