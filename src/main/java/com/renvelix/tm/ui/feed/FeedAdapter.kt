/*
 * Binds each Feed to one of four row layouts chosen by its mediumType, filling in author details,
 * a summary line, a time label, media, likes and topics. FeedItemTypeProvider picks the view type,
 * and convert fills the row and wires its clicks to the listener, ChatActivity,
 * VideoExplorerActivity, the image viewer or the EventBus. A like tap only posts a StateEvent with
 * the toggled state, and updateThumbState later changes the stored Feed and any visible row.
 * Clicks routed through the listener do nothing until setListener has been called.
 */
package com.renvelix.tm.ui.feed

import app.ui.setImageRes
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.AudioPlayer
import app.chat.UserSession
import app.event.StateEvent
import app.ui2.formatTimeAgo
import app.ui2.loadImage
import app.ui2.setClickAction
import app.ui2.hideView as setVisible
import app.ui2.showView
import app.ui2.PopupDialogs.showImageVideoViewer as showViewer
import app.ui2.withLoginCheck
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.renvelix.tm.R
import com.renvelix.tm.entity.Feed
import com.renvelix.tm.entity.Topic
import com.renvelix.tm.ui.VideoExplorerActivity
import com.renvelix.tm.ui.message.chat.ChatActivity
import com.renvelix.tm.view.audio.FeedAudioView
import com.renvelix.tm.view.feed.NineGridView
import com.renvelix.tm.view.topic.TopicGroupView
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

class FeedAdapter(private val mContext:Context,private val mode:Int):BaseDelegateMultiAdapter<Feed,BaseViewHolder>(),LoadMoreModule {

    /**
     * Stays null until setListener is called, and every call through it uses ?., so avatar, topic,
     * remove and reply taps are dropped until then.
     */
    private var listener:FeedActionListener? = null

    init {
        // Each id registered here must match a value returned by FeedItemTypeProvider.getItemType
        // so that each mediumType gets its own layout.
        setMultiTypeDelegate(FeedItemTypeProvider())
        getMultiTypeDelegate()?.apply {
            addItemType(0, R.layout.item_feed_portrait)
            addItemType(1, R.layout.item_feed_portrait_video)
            addItemType(2, R.layout.item_feed_portrait_audio)
            addItemType(3, R.layout.item_feed_portrait_donate)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Feed) {
        helper.getView<ImageView>(R.id.avatar).loadImage(item.userAvatar, true)
        helper.getView<ImageView>(R.id.avatar).setClickAction {
            listener?.onAvatarClick(item)
        }
        helper.setGone(R.id.online, !item.isOnline)
        helper.getView<TextView>(R.id.nickname).text = item.userNick
        helper.setGone(R.id.realFlag, !item.isReal())
        helper.setGone(R.id.goddessFlag, !item.isGoddess())

        val builder = java.lang.StringBuilder("${item.userAge}岁")

        // Height is used for girls or when there is no income text, and a null height becomes
        // "0cm". For example, a girl aged 25 with height 165 and no profession gives "25岁 | 165cm
        // | 其他".
        val incomeAndHeight = when (item.isGirl()||item.getIncomeStr().isNullOrEmpty()) {
            true -> "${item.height?:0}cm"
            else -> item.getIncomeStr()
        }
        // Drops the height segment when height was null or zero, so the line shows only the age
        // and profession.
        if (incomeAndHeight.isNotBlank() && incomeAndHeight != "0cm") {
            builder.append(" | $incomeAndHeight")
        }
        val profession: String = if (!item.profession.isNullOrBlank()) " | ${item.profession}" else " | 其他"
        builder.append(profession)
        helper.setText(R.id.info, builder.toString())
        helper.setImageResource(R.id.gender, if (item.isGirl()) R.drawable.ic_girl else R.drawable.ic_boy)

        val messager = helper.getView<View>(R.id.messageChat)
        // setVisible is the imported hideView, so the chat button is hidden on the user's own
        // feeds and shown on everyone else's.
        if (item.userId == UserSession.getUserId()) {
            messager.setVisible()
        } else {
            messager.showView()
        }
        messager.setClickAction {
            ChatActivity.launchWithId(messager.context, item.userId, item.userAvatar)
        }
        val timeView = helper.getView<TextView>(R.id.time)

        // In mode 0, a non-null, non-zero recommendTime replaces the posting time. Any other mode
        // always shows the posting time.
        timeView.text = if ((mode == 0)) {
            /*推荐*/
            if ((item.recommendTime ?: 0L) != 0L) {
                "推荐于${item.recommendTime?.formatTimeAgo()}"
            } else {
                item.time.formatTimeAgo()
            }
        } else {
            item.time.formatTimeAgo()
        }
        helper.setText(R.id.content, item.content)
        helper.setGone(R.id.content, item.content.isNullOrBlank())

        when (item.mediumType) {

            // The images string is comma-separated. The first entry is loaded into the picture
            // view, and the last is passed as "url" with mode 2. With only one entry, both are the
            // same string.
            1 -> {
                val images = helper.getView<ImageView>(R.id.picture)
                val imageList = item.images.split(",")
                images.loadImage(imageList.first(), true)
                images.setClickAction { AnkoInternals.internalStartActivity(context, VideoExplorerActivity::class.java, arrayOf("url" to imageList.last(), "mode" to 2)) }
            }

            // This case also receives unknown media types, since the delegate maps them to view
            // type 0.
            0 -> {
                val images = helper.getView<NineGridView>(R.id.picture)
                images.setSinglePhotoRatio(1f)
                images.setUrls(item.images.split(","))
                images.setOnItemClickListener { position, view ->
                    onNineGridItemClick(item, images, position, view)
                }
            }

            2 -> {
                val audio = helper.getView<FeedAudioView>(R.id.audio)
                // Only the first comma-separated entry is used as the audio source.
                val audioUrl = item.images.split(",").first()
                audio.bind(audioUrl, item.duration)
                audio.setClickAction {
                    AudioPlayer.play(audio)
                }
            }

            else -> Unit
        }

        helper.setImageResource(R.id.likeIcon, if(item.thumbed) R.drawable.ic_heart else R.drawable.ic_heard_stroke)

        helper.getView<TextView>(R.id.likeCount).text = if (item.thumbCount > 0) item.thumbCount.toString() else ""
        val topicLayout = helper.getView<TopicGroupView>(R.id.topicLayout)
        if (!item.topics.isNullOrEmpty()){
            topicLayout.setTopics(item.topics)
            topicLayout.showView()
        } else
            topicLayout.setVisible()

        topicLayout.action = { listener?.onTopicClick(it) }
        helper.getView<View>(R.id.likeIcon).setClickAction {
                // Posts the opposite of the current like state without changing the item. The
                // stored count and icon change only when updateThumbState is later called for this
                // id.
                EventBus.getDefault().post(StateEvent(item.id, !item.thumbed))
        }
        helper.getView<View>(R.id.remove).setClickAction {
            // Subtracting the header count turns the adapter position into an index into data.
            listener?.onItemCloseClick(helper.layoutPosition - headerLayoutCount)
        }
        helper.getView<View>(R.id.reply).setClickAction {
            listener?.onReplyClick(item)
        }
    }

    /* Updates the like state and count of the feed with the given id in place. */
    @SuppressLint("SetTextI18n")
    fun updateThumbState(feedId: Int, thumbed: Boolean) {
        // Every feed with a matching id is updated. Each call moves thumbCount by exactly one in
        // the direction of thumbed, regardless of the previous state. The safe casts leave
        // off-screen rows alone, and those rows pick up the new state the next time they are
        // bound.
        data.forEachIndexed { index, feed ->
            if (feed.id == feedId) {
                val itemLikeCount = getViewByPosition(index, R.id.likeCount)  as? TextView
                feed.thumbed = thumbed
                if (feed.thumbed) {
                    feed.thumbCount++
                } else {
                    feed.thumbCount--
                }
                itemLikeCount?.text = if (feed.thumbCount > 0) feed.thumbCount.toString() else ""
                val itemLikeIcon = getViewByPosition(index, R.id.likeIcon) as? ImageView
                itemLikeIcon?.setImageRes(if (feed.thumbed) R.drawable.ic_heart else R.drawable.ic_heard_stroke)
            }
        }
    }

    fun setListener(listener: FeedActionListener) {
        this.listener = listener
    }

    interface FeedActionListener {
        fun onItemCloseClick(position:Int)
        fun onReplyClick(feed: Feed)
        fun onTopicClick(topic: Topic)
        fun onAvatarClick(feed: Feed)
    }

    /* Media types 1 to 3 map to their own view type, everything else to 0. */
    private class FeedItemTypeProvider : BaseMultiTypeDelegate<Feed>() {
        /**
         * Only media types 1, 2 and 3 get their own layouts. Any other value, including 0, uses
         * the nine-grid layout.
         */
        override fun getItemType(data: List<Feed>, position: Int): Int {
            val item = data[position]
            return when (item.mediumType) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
        }
    }

    private fun onNineGridItemClick(item: Feed, nineGrid: NineGridView, position: Int, view: View) {
        // Opens the viewer only inside withLoginCheck. It passes the full image list and the
        // tapped position so the viewer starts on that picture.
        withLoginCheck {
            val list = item.images.split(",")
            showViewer(
                context,
                view as ImageView,
                position,
                list,
                { popupView, pos -> bindViewerSource(nineGrid, popupView, pos) }
            )
        }
    }

    private fun bindViewerSource(it: NineGridView, popupView: ImageViewerPopupView, pos: Int) {
        // Assumes that the child index in the nine-grid equals the image index. The tile at pos
        // becomes the viewer's source view for the page being shown.
        val imageSource = it.getChildAt(pos) as ImageView
        popupView.updateSrcView(imageSource)
    }
}
