/*
 * Binds Feed items into recycler rows, picking one of four row layouts per item through
 * FeedItemTypeProvider, which keys on mediumType. convert fills the date, the media area, the
 * text, the topics and the kudos controls, then wires clicks. Image and video taps start viewer
 * activities with adapterContext, and kudos taps post a StateEvent on the default EventBus. Item,
 * more and topic taps go to the ItemListener given through setListener. updateThumbState changes
 * the thumb flag and count of matching items in data and redraws any row views it can find.
 */
package app.task.reward

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.AudioPlayer
import app.event.StateEvent
import app.ui2.formatTimestamp
import app.ui2.loadImage
import app.ui2.hideView as setVisible
import app.ui2.showView
import app.ui2.onClick
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.Feed
import com.renvelix.tm.entity.Topic
import com.renvelix.tm.ui.ImageExplorerActivity
import com.renvelix.tm.ui.VideoExplorerActivity
import com.renvelix.tm.view.audio.FeedAudioView
import com.renvelix.tm.view.feed.NineGridView
import com.renvelix.tm.view.topic.TopicGroupView
import com.chad.library.adapter.base.module.LoadMoreModule
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import app.ui.setImageRes as setImageResource

class FeedListAdapter(mContext: Context)
    : BaseDelegateMultiAdapter<Feed, BaseViewHolder>(), LoadMoreModule {
    /**
     * Kept so that convert and openImageExplorer can start activities from click handlers.
     */
    private val adapterContext: Context

    init {
        this.adapterContext = mContext
        // 多类型
        setMultiTypeDelegate(FeedItemTypeProvider())
        // These keys are exactly the values FeedItemTypeProvider returns, so every row type has a
        // layout; for example mediumType 7 yields 0 and gets item_dynamic_standard.
        getMultiTypeDelegate()?.let {
            it.addItemType(0, R.layout.item_dynamic_standard)
            it.addItemType(1, R.layout.item_dynamic_video)
            it.addItemType(2, R.layout.item_dynamic_audio)
            it.addItemType(3, R.layout.item_dynamic_text)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Feed) =
        helper.run {
            setText(R.id.day, formatTimestamp(item.time, "dd"))
            setText(R.id.month, formatTimestamp(item.time, "yyyy/MM"))

            // mediumType 3 and unknown values bind no media here and only get the shared fields
            // below.
            when (item.mediumType) {
                0 -> {
                    (getView<NineGridView>(R.id.nineView)).apply {
                        setSinglePhotoRatio(1f)
                        // images is a comma-separated string, and each piece becomes one grid cell
                        // URL.
                        setUrls(item.images.split(","))
                        setOnItemClickListener { i, view ->
                            openImageExplorer(item, i, view)
                        }
                    }
                }
                1 -> {
                    // In the video layout the nineView id is an ImageView. For "a.jpg,b.mp4" the
                    // cover is a.jpg and VideoExplorerActivity gets url b.mp4 with mode 2; with a
                    // single URL both are the same.
                    val imageView = getView<ImageView>(R.id.nineView)
                    val urls = item.images.split(",")
                    imageView.loadImage(urls.first(), true)
                    imageView.onClick {
                        AnkoInternals.internalStartActivity(adapterContext, VideoExplorerActivity::class.java, arrayOf("url" to urls.last(), "mode" to 2))
                    }
                }
                2 -> {
                    // The first piece is the audio URL, bound together with the item's duration.
                    val url = item.images.split(",").firstOrNull()
                    val audioView = getView<FeedAudioView>(R.id.playAudio)
                    audioView.bind(url, item.duration)
                    audioView.onClick { AudioPlayer.play(audioView) }
                }
            }

            setText(R.id.message, item.content)
            // The message view is gone when content is null or blank.
            setGone(R.id.message, item.content.isNullOrBlank())

            val tagView = getView<TopicGroupView>(R.id.topicGroupView)
            if (item.topics.isNullOrEmpty()) {
                tagView.setVisible()
            } else {
                tagView.setTopics(item.topics)
                tagView.showView()
            }

            // The action is reassigned on every bind, so a recycled view forwards topic taps for
            // its current item; with no listener the tap does nothing.
            tagView.action = {
                listener?.onTopicClick(it)
            }

            val kudosCountTextView = getView<TextView>(R.id.kudosCountTextView)
            // A count of zero or less shows empty text instead of a number.
            kudosCountTextView.text =
                if (item.thumbCount > 0) item.thumbCount.toString() else ""
            setImageResource(
                R.id.kudosButton,
                if (item.thumbed) R.drawable.ic_topic_kudos_enable else R.drawable.ic_topic_kudos_disable
            )
            // The tap only posts the inverted flag and changes nothing itself; the row is redrawn
            // through updateThumbState.
            getView<View>(R.id.kudosButton).onClick { EventBus.getDefault().post(StateEvent(item.id, !item.thumbed)) }


            getView<View>(R.id.moreButton).onClick { listener?.onMoreClick(item) }

            // Listener lambdas read the field when clicked, so a listener set after binding still
            // receives taps.
            itemView.onClick { listener?.onItemClick(item) }
        }


    interface ItemListener {

        fun onItemClick(item: Feed)
        fun onMoreClick(item: Feed)
        fun onTopicClick(item: Topic)
    }

    /**
     * Opens the explorer in mode 2 with every URL from images, starting at the tapped index i.
     */
    private fun openImageExplorer(item: Feed, i: Int, view: View) {
        ImageExplorerActivity.start(
            adapterContext, 2, item.images.split(",").toMutableList(), i
        )
    }

    /**
     * Every item with a matching id is updated. For example, a count of 3 with thumb true becomes
     * 4, and a count of 1 with thumb false becomes 0 and shows empty text. The as? casts skip
     * views that come back null, and the changed data is shown the next time convert binds that
     * row.
     */
    @SuppressLint("SetTextI18n")
    fun updateThumbState(id: Int, thumb: Boolean) {
        data.forEachIndexed { pos, item ->
            if (item.id == id) {
                val kudosCount = (getViewByPosition(pos, R.id.kudosCountTextView) as? TextView)

                item.thumbed = thumb
                if (item.thumbed) item.thumbCount++
                else item.thumbCount--
                kudosCount?.text =
                    if (item.thumbCount > 0) item.thumbCount.toString() else ""

                val kudosButton = (getViewByPosition(pos, R.id.kudosButton) as? ImageView)
                kudosButton?.setImageResource(
                    if (item.thumbed) R.drawable.ic_topic_kudos_enable else R.drawable.ic_topic_kudos_disable
                )
            }
        }
    }

    /**
     * Maps mediumType 1, 2 and 3 to themselves and any other value to 0.
     */
    class FeedItemTypeProvider : BaseMultiTypeDelegate<Feed>() {
        override fun getItemType(
            data: List<Feed>,
            i: Int
        ): Int = when (data[i].mediumType) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
    }

    /**
     * Stays null until setListener is called, and every use goes through a null check.
     */
    private var listener: ItemListener? = null


    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

}
