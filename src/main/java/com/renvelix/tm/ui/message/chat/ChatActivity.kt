package com.renvelix.tm.ui.message.chat

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.chat.LocationHelper
import app.chat.NotificationHelper
import app.chat.UserResourceStore
import app.dialog.AudioRecordDialog
import app.gift.GiftSheetDialog
import app.model.CloudCustomData
import app.ui2.PopupDialogs
import app.ui2.formatPiDanId
import app.ui2.onClick
import app.ui2.openImagePicker
import app.ui2.showKeyboard
import app.ui2.startCall
import chat.menu.ChatPopMenus
import chat2.ChatPresenter
import chat2.ChatView
import com.google.gson.Gson
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseActivity
import com.renvelix.tm.entity.BalanceChange
import com.renvelix.tm.entity.Intimacy
import com.renvelix.tm.entity.User
import com.renvelix.tm.ui.ImageExplorerActivity
import com.renvelix.tm.ui.VideoExplorerActivity
import com.renvelix.tm.ui.home.user.UserActivity
import com.renvelix.tm.ui.mine.setting.feedback.FeedbackActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream

/**
 * One-to-one chat with a user. Every message is priced first through the server (sendMessage with
 * the peer's word price); once charged it goes out through the IM carrying what it cost and what it
 * earns the peer. History pages come from the IM, newer messages through the event bus.
 */
class ChatActivity : BaseActivity<ChatView, ChatPresenter, ChatActivity.ChatBinding>(true), ChatView,
    ChatAdapter.ChatActionListener {

    class ChatBinding(private val rootView: View) : ViewBinding {
        val backButton: View = rootView.findViewById(R.id.chat_back)
        val titleText: TextView = rootView.findViewById(R.id.chat_title)
        val voiceCallButton: View = rootView.findViewById(R.id.chat_voice_call)
        val videoCallButton: View = rootView.findViewById(R.id.chat_video_call)
        val recyclerView: RecyclerView = rootView.findViewById(R.id.chat_list)
        val tagLayout: LinearLayout = rootView.findViewById(R.id.chat_tags)
        val inputEdit: EditText = rootView.findViewById(R.id.chat_input)
        val sendButton: View = rootView.findViewById(R.id.chat_send)
        val imageButton: View = rootView.findViewById(R.id.chat_image)
        val videoButton: View = rootView.findViewById(R.id.chat_video)
        val voiceButton: View = rootView.findViewById(R.id.chat_voice)
        val locationButton: View = rootView.findViewById(R.id.chat_location)
        val giftButton: View = rootView.findViewById(R.id.chat_gift)

        override fun getRoot(): View = rootView
    }

    companion object Launcher {
        /** The launcher as callers name it: ChatActivity.launcher.launchWithId(...). */
        @JvmField
        val launcher: Launcher = this

        private const val PAGE_SIZE = 20
        private const val REQUEST_IMAGE = 1101
        private const val REQUEST_VIDEO = 1102

        /** Message kinds as the server's sendMessage takes them (msg_type). */
        private const val TYPE_TEXT = 1
        private const val TYPE_IMAGE = 2
        private const val TYPE_VOICE = 3
        private const val TYPE_VIDEO = 4
        private const val TYPE_LOCATION = 5

        /**
         * Opens the chat with user id. direct focuses the input at once; unread tells the chat was
         * opened for messages not read yet.
         */
        @JvmStatic
        @JvmOverloads
        fun launchWithId(context: Context?, id: Int, avatar: String? = null, direct: Boolean = false, unread: Boolean = false) {
            context ?: return
            val intent = Intent(context, ChatActivity::class.java)
                .putExtra("id", id)
                .putExtra("avatar", avatar)
                .putExtra("direct", direct)
                .putExtra("unread", unread)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun launchWithUser(context: Context?, user: User, direct: Boolean = false) {
            launchWithId(context, user.id, user.avatar, direct)
        }

        /** The same as launchWithId with every argument given. */
        @JvmStatic
        fun start(context: Context?, id: Int, avatar: String?, direct: Boolean, unread: Boolean) {
            launchWithId(context, id, avatar, direct, unread)
        }
    }

    private val adapter = ChatAdapter()
    private var peerId = 0
    private var peerImId = ""
    private var peerUser: User? = null
    private var hasMore = false
    private var loading = false

    override fun createBinding(inflater: LayoutInflater): ChatBinding =
        ChatBinding(inflater.inflate(R.layout.activity_chat, null, false))

    override fun createPresenter(): ChatPresenter = ChatPresenter()

    override fun initView2() {
        peerId = intent.getIntExtra("id", 0)
        peerImId = formatPiDanId(peerId)
        val binding = binding ?: return
        adapter.setActionListener(this)
        adapter.setPeerAvatar(intent.getStringExtra("avatar") ?: "", false, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.recyclerView.adapter = adapter
        // Scrolling to the top fetches the page before the oldest message shown.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (hasMore && !loading && !recyclerView.canScrollVertically(-1) && adapter.data.isNotEmpty()) {
                    loading = true
                    presenter?.loadHistory(peerImId, adapter.data.first())
                }
            }
        })
        binding.backButton.onClick { finish() }
        binding.sendButton.onClick { sendText() }
        binding.voiceCallButton.onClick { presenter?.acceptInvite(peerId, false) }
        binding.videoCallButton.onClick { presenter?.acceptInvite(peerId, false) }
        binding.imageButton.onClick { pickMedia(REQUEST_IMAGE, 0) }
        binding.videoButton.onClick { pickMedia(REQUEST_VIDEO, 2) }
        binding.voiceButton.onClick {
            AudioRecordDialog(this) { path, seconds -> sendVoice(path, seconds) }.show()
        }
        binding.locationButton.onClick {
            LocationHelper.requestLocation(this, null) { address ->
                val desc = (address.city ?: "") + "," + (address.address ?: "")
                charge(TYPE_LOCATION, "[位置]") {
                    V2TIMManager.getMessageManager().createLocationMessage(desc, address.longitude ?: 0.0, address.latitude ?: 0.0)
                }
            }
        }
        binding.giftButton.onClick { onSendGiftClick() }
        if (intent.getBooleanExtra("direct", false)) binding.inputEdit.showKeyboard()
        loading = true
        presenter?.loadHistory(peerImId, null)
        presenter?.loadUserInfo(peerId)
    }

    override fun onResume() {
        super.onResume()
        // Messages of the open chat raise no notification, and count as read.
        NotificationHelper.currentChatId = peerImId
        V2TIMManager.getMessageManager().markC2CMessageAsRead(peerImId, null)
    }

    override fun onPause() {
        super.onPause()
        if (NotificationHelper.currentChatId == peerImId) NotificationHelper.currentChatId = null
        presenter?.playRingtone(this, false, "", null)
    }

    /** A new message of this chat from the IM (posted by AdvancedMsgListener). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewMessage(message: V2TIMMessage) {
        if (!message.groupID.isNullOrEmpty() || message.userID != peerImId) return
        if (adapter.data.any { it.msgID == message.msgID }) return
        appendMessage(message)
        V2TIMManager.getMessageManager().markC2CMessageAsRead(peerImId, null)
    }

    /** An empty or blank text is not sent: nothing is charged and the input keeps what it holds. */
    private fun sendText() {
        val input = binding?.inputEdit ?: return
        val text = input.text.toString()
        if (text.isBlank()) return
        input.setText("")
        charge(TYPE_TEXT, text) { V2TIMManager.getMessageManager().createTextMessage(text) }
    }

    private fun sendVoice(path: String, seconds: Int) {
        charge(TYPE_VOICE, "[语音]") { V2TIMManager.getMessageManager().createSoundMessage(path, seconds) }
    }

    private fun sendImage(path: String) {
        charge(TYPE_IMAGE, "[图片]") { V2TIMManager.getMessageManager().createImageMessage(path) }
    }

    /** A video goes with its first frame as the snapshot and its length in seconds. */
    private fun sendVideo(path: String) {
        val retriever = MediaMetadataRetriever()
        var seconds = 0
        val snapshot = File(cacheDir, File(path).name + ".jpg")
        try {
            retriever.setDataSource(path)
            seconds = ((retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000).toInt()
            retriever.frameAtTime?.let { frame ->
                FileOutputStream(snapshot).use { frame.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            }
        } catch (e: Exception) {
        } finally {
            retriever.release()
        }
        charge(TYPE_VIDEO, "[视频]") {
            V2TIMManager.getMessageManager().createVideoMessage(path, "mp4", seconds, snapshot.absolutePath)
        }
    }

    /**
     * Charges the message at the peer's word price; on success the message is built, marked with
     * the coins it cost and the points it earns the peer, shown and sent.
     */
    private fun charge(type: Int, text: String, build: () -> V2TIMMessage) {
        val price = peerUser?.wordPrice ?: 0
        presenter?.sendTextMessage(peerId, price, text, 0f, type, { balance: BalanceChange ->
            UserResourceStore.applyResourceChange(balance, peerId)
            val message = build()
            message.cloudCustomData = Gson().toJson(CloudCustomData(-balance.coin_change, balance.receiptIntegrationChange))
            appendMessage(message)
            presenter?.sendMessage2(this, peerImId, message, type == TYPE_TEXT)
        }, { error: Throwable -> onError(error) })
    }

    private fun appendMessage(message: V2TIMMessage) {
        adapter.addData(message)
        binding?.recyclerView?.scrollToPosition(adapter.itemCount - 1)
    }

    private fun pickMedia(requestCode: Int, type: Int) {
        openImagePicker(this, requestCode, type == 2)
    }

    /** Images come back under 1004 in "extra_result_items", a video as RESULT_OK in "paths". */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == REQUEST_IMAGE && resultCode == 1004) {
            data.getStringArrayListExtra("extra_result_items")?.forEach { sendImage(it) }
        } else if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            data.getStringExtra("paths")?.let { sendVideo(it) }
        }
    }

    // ---- ChatView ----

    override fun onTagListLoaded(tags: List<String>) {
        val layout = binding?.tagLayout ?: return
        layout.removeAllViews()
        for (tag in tags) {
            val view = TextView(this)
            view.text = tag
            view.setPadding(16, 8, 16, 8)
            view.onClick { binding?.inputEdit?.setText(tag) }
            layout.addView(view)
        }
    }

    /** Pages come newest first; the first page fills the list, later ones go on top. */
    override fun onHistoryLoaded(messages: List<V2TIMMessage>, more: Boolean) {
        loading = false
        hasMore = messages.size >= PAGE_SIZE
        val page = messages.reversed()
        if (more) {
            adapter.addData(0, page)
        } else {
            adapter.setList(page)
            binding?.recyclerView?.scrollToPosition(adapter.itemCount - 1)
            // A chat without history offers the greeting phrases.
            if (page.isEmpty()) presenter?.loadTagList()
        }
    }

    override fun onUserInfoLoaded(user: User) {
        peerUser = user
        binding?.titleText?.text = user.nick
        adapter.setPeerAvatar(user.avatar, false, false)
        adapter.notifyDataSetChanged()
    }

    override fun onUserInfoError(error: Throwable) {
        onError(error)
    }

    override fun onIntimacyLoaded(intimacy: Intimacy, accept: Boolean) {
        val user = peerUser ?: return
        PopupDialogs.showMediaChatChoose(this, user, intimacy)
    }

    override fun onMessageDeleted(message: V2TIMMessage) {
        adapter.remove(message)
    }

    override fun onMessageSent(message: V2TIMMessage) {
        adapter.notifyDataSetChanged()
    }

    override fun onMessageSendFailed() {
        adapter.notifyDataSetChanged()
    }

    override fun onUserDetailLoaded(user: User) {
        onUserInfoLoaded(user)
    }

    // ---- ChatAdapter.ChatActionListener ----

    override fun onStatusClick() {
    }

    override fun headClick(view: View) {
        UserActivity.companion.startWithId(this, peerId)
    }

    /** A long press offers copying (texts) and deleting the message. */
    override fun onMessageBound(message: V2TIMMessage, view: View) {
        val menus = ChatPopMenus(this)
        menus.setOnOperateListener(object : ChatPopMenus.OnOperateListener {
            override fun onFirstAction() {
                val text = message.textElem?.text ?: return
                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("message", text))
            }

            override fun onSecondAction() {
                presenter?.deleteMessage(message)
            }
        })
        menus.show(view, 0)
    }

    override fun onImageClick(view: ImageView, path: String) {
        ImageExplorerActivity.start(this, 1, arrayListOf(path), 0)
    }

    override fun onImagePreview(path: String) {
        ImageExplorerActivity.start(this, 1, arrayListOf(path), 0)
    }

    override fun onVoiceCallClick() {
        startCall(this, peerUser, false)
    }

    override fun onVideoCallClick() {
        startCall(this, peerUser, true)
    }

    override fun onFeedbackClick() {
        FeedbackActivity.start(this)
    }

    override fun onImageLoadFailed(view: ImageView, path: String) {
        view.setImageResource(R.drawable.ic_emotion_default)
    }

    override fun onRetry() {
    }

    override fun onTypeChanged(type: Int) {
    }

    override fun playVideo(path: String) {
        startActivity(Intent(this, VideoExplorerActivity::class.java).putExtra("url", path).putExtra("mode", 1))
    }

    override fun onSendGiftClick() {
        GiftSheetDialog(this, peerUser, 1).show()
    }
}
