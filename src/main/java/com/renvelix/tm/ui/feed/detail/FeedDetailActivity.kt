/*
 * Shows one feed post in full by filling a FeedItemBinding from a Feed and reacting to EventBus
 * events. It starts in one of two ways. With type 2 it receives a Feed as JSON in the intent,
 * binds it at once and then reloads it by id through the presenter. With type 1 it receives only
 * an integer id, which it loads. Every presenter result comes back through onFeedLoaded into
 * bindFeed, which stores the feed and wires the click handlers. Thumb, block and delete events are
 * checked against that stored feed.
 */
package com.renvelix.tm.ui.feed.detail

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import app.ui.binding.FeedItemBinding
import app.chat.AudioPlayer
import app.chat.UserSession
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseActivity
import com.renvelix.tm.entity.Feed
import com.renvelix.tm.ui.VideoExplorerActivity
import com.renvelix.tm.ui.feed.topic.TopicActivity
import com.renvelix.tm.ui.home.user.UserActivity
import com.renvelix.tm.view.dialog.ActionSheetDialog
import com.renvelix.tm.view.dialog.ItemPickerDialog
import androidx.appcompat.app.AlertDialog
import app.event.BlockEvent
import app.event.DeleteFeedEvent
import app.event.StateEvent
import app.event.ThumbEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.loadResource
import com.google.gson.Gson
import org.jetbrains.anko.internals.AnkoInternals
import mvp.FeedDetailPresenter
import mvp.FeedDetailView
import app.ui2.formatTimeAgo
import app.ui2.hideView
import app.ui2.loadImage as loadAvatar
import app.ui2.runSafely as runIfAvailable
import app.ui2.onClick as setOnClick
import app.ui2.PopupDialogs.showImageVideoViewer
import app.ui2.showView
import toast.showToast

class FeedDetailActivity : BaseActivity<FeedDetailView, FeedDetailPresenter, FeedItemBinding>(true), FeedDetailView {
    /**
     * Comes from the bound feed's id, or from the "user" extra in type 1; it stays 0 until one of
     * them is set.
     */
    private var feedId = 0
    /**
     * Read in initView2, where 2 means a Feed came with the intent and anything else means only an
     * id did.
     */
    private var type = 1
    /**
     * Holds the last feed passed to bindFeed and stays null until then, so every event handler
     * ignores events while nothing is bound.
     */
    private var feed: Feed? = null

    companion object {
        /**
         * Sends the whole feed as Gson JSON under "feed" with type 2 so the detail can render
         * before any reload. The "mode" extra is put in but never read in this class, and a null
         * activity starts nothing.
         */
        fun launchFromFeed(activity: Activity?, feed: Feed, mode: Boolean = false) {
            if (activity != null) {
                AnkoInternals.internalStartActivity(activity, FeedDetailActivity::class.java, arrayOf(
                    "type" to 2,
                    "feed" to Gson().toJson(feed),
                    "mode" to mode
                ))
            }
        }


        /**
         * Puts the id under the key "user" with type 1, and initView2 passes that value to
         * loadFeed as the feed id.
         */
        fun launchFromUser(context: Context?, userId: Int) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, FeedDetailActivity::class.java, arrayOf(
                    "user" to userId,
                    "type" to 1
                ))
            }
        }
    }


    private fun showMoreMenu(c: Feed) {
        // The owner check decides which single entry the sheet offers: the author gets the delete
        // entry and everyone else gets the report entry.
        val isUser = (c.userId == UserSession.getUserId())
        val items = listOf(if (isUser) "删除" else "举报")
        // The selection is matched by its label text, so the strings in the when branches must
        // stay identical to those in items.
        ActionSheetDialog(this, items, "", onSelected = { _, it ->
            when (it) {
                "举报" -> {
                    showReportReasons(c)
                }

                "删除" -> {
                    showDeleteConfirm(c)
                }
            }
        }).show()
    }

    /**
     * A null feed leaves the screen untouched. Media sections are only shown here and never hidden
     * again, and a mediumType other than 0, 1 or 2 shows no media section.
     */
    private fun bindFeed(c: Feed?) {
        if (c != null) {
            feed = c
            feedId = c.id
            // 0: images, 1: video, 2: audio
            when (c.mediumType) {
                0 -> {
                    binding?.bodyLayout?.showView()
                    // The images field is a comma-separated list of URLs, so "a,b" gives two grid
                    // cells, while an empty string gives one empty URL.
                    val list = c.images.split(",")
                    binding?.imageGrid?.setSinglePhotoRatio(1f)
                    binding?.imageGrid?.setUrls(list)
                    binding?.imageGrid?.setOnItemClickListener { i, view ->
                        runIfAvailable {
                            showImageVideoViewer(this, view as ImageView, i, list) { popupView, position ->
                                runIfAvailable {
                                    // When the viewer moves to another position, it is pointed
                                    // back at the grid cell at that same index.
                                    popupView.updateSrcView(binding?.imageGrid?.getChildAt(position) as ImageView)
                                }
                            }
                        }
                    }
                }

                1 -> {
                    binding?.bodyLayout?.showView()
                    binding?.avatar?.showView()
                    // The grid uses the first entry as the cover while a tap opens the last entry.
                    // For example, "cover.jpg,clip.mp4" shows cover.jpg and plays clip.mp4, and
                    // with a single entry both are the same URL.
                    val url = c.images.split(",").firstOrNull() ?: ""
                    binding?.imageGrid?.setSinglePhotoRatio(1f)
                    binding?.imageGrid?.setUrls(listOf(url))
                    binding?.imageGrid?.setOnItemClickListener { _, _ ->
                        AnkoInternals.internalStartActivity(this, VideoExplorerActivity::class.java, arrayOf("url" to (c.images.split(",")
                            .lastOrNull() ?: ""), "mode" to 2))
                    }

                }

                2 -> {
                    binding?.audioView?.showView()
                    val url = c.images.split(",").firstOrNull()
                    binding?.audioView?.bind(url, c.duration)
                    binding?.audioView?.setOnClick {
                        binding?.audioView?.run {
                            // The audio view itself is handed to the player.
                            AudioPlayer.play(this)
                        }
                    }
                }
            }
            binding?.footerPart?.avatar?.loadAvatar(c.userAvatar, true)
            binding?.footerPart?.avatar.setOnClick { UserActivity.companion.startWithId(this, c.userId) }
            binding?.footerPart?.subtitleText?.text = c.userNick
            if (c.isReal()) {
                binding?.footerPart?.rightFrame?.showView()
            } else {
                binding?.footerPart?.rightFrame?.hideView()
            }
            if (c.isGoddess()) {
                binding?.footerPart?.leftFrame?.showView()
            } else {
                binding?.footerPart?.leftFrame?.hideView()
            }
            // For a woman aged 25, 165 cm tall, with no profession, this gives "25岁 | 165cm | 其他".
            // A missing height becomes "0cm" and is left out. For everyone else, a non-empty
            // income string replaces the height.
            val userTxt = buildString {
                append("${c.userAge}岁")
                var txt = if (c.isGirl() || c.getIncomeStr().isEmpty()) "${c.height ?: 0}cm" else c.getIncomeStr()
                if (!txt.isBlank() && txt != "0cm") {
                    append(" | $txt")
                }
                txt = if (!c.profession.isNullOrBlank()) " | ${c.profession}" else " | 其他"
                append(txt)
            }
            binding?.footerPart?.titleText?.text = userTxt
            binding?.footerPart?.arrowIcon?.setImageResource(if (c.isGirl()) R.mipmap.ic_user_rarrow else R.mipmap.ic_user_larrow)
            binding?.headerPart?.titleText?.let {
                it.showView()
                it.text = c.time.formatTimeAgo()
            }

            if (c.content.isNullOrBlank()) {
                binding?.titleText?.hideView()
            } else {
                binding?.titleText?.showView()
                binding?.titleText?.text = c.content
            }
            binding?.headerPart?.icon?.loadResource(if (c.thumbed) R.mipmap.login_icon_heart else R.mipmap.login_icon_like)
            // The count is shown here even when it is 0, whereas onThumbEvent blanks it at zero or
            // below.
            binding?.headerPart?.subtitleText?.text = "${c.thumbCount}"
            binding?.headerPart?.topicGroup?.let {
                if (!c.topics.isNullOrEmpty()) {
                    it.setTopics(c.topics)
                    it.showView()
                } else {
                    it.hideView()
                }
                it.action = { item ->
                    TopicActivity.launcher.start(it.context, item, null, true)
                }

            }

            // The thumb state itself is updated when the resulting ThumbEvent arrives
            binding?.headerPart?.icon.setOnClick {
                // c is the same object as the stored feed, and onThumbEvent updates that object in
                // place. Because of this, the next tap negates the already updated flag.
                EventBus.getDefault().post(StateEvent(c.id, !c.thumbed))
            }
            binding?.footerPart?.thumbnail.setOnClick { showMoreMenu(c) }
            binding?.headerPart?.frame?.hideView()
        }

    }

    /**
     * Confirming only asks the presenter to delete; the screen closes once a DeleteFeedEvent with
     * this id arrives.
     */
    private fun showDeleteConfirm(feed: Feed) {
        AlertDialog.Builder(this)
            .setTitle(R.string.ui_dialog_delete_title)
            .setMessage(R.string.ui_option_delete)
            .setNegativeButton(R.string.ui_option_cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                presenter?.deleteFeed(feed.id)
            }
            .show()
    }

    private fun showReportReasons(c: Feed) {
        // The chosen reason string goes to reportFeed, and a successful report is confirmed in
        // onReportSuccess.
        val reasons = resources.getStringArray(R.array.feed_report_reasons).toList()
        ItemPickerDialog(this, reasons) {
            presenter?.reportFeed(c.id, it)
        }.show()
    }

    override fun initView2() {
        binding?.actionPart?.labelText?.text = "动态详情"
        binding?.actionPart?.iconImage.setOnClick { onBackPressed() }
        type = intent.getIntExtra("type", 1)
        if (type == 2) {
            // Gson returns null for a missing extra, so bindFeed does nothing, feed stays null and
            // no load is started.
            bindFeed(Gson().fromJson(intent.getStringExtra("feed"), Feed::class.java))
            feed?.let {
                it.id.let { feedId ->
                    presenter?.loadFeed(feedId)
                }
            }
        } else {
            // If the extra is missing, 0 is still sent to loadFeed.
            feedId = intent.getIntExtra("user", 0)
            presenter?.loadFeed(feedId)
        }

    }

    override fun shouldSkipPaddedViews() = true

    override fun onReportSuccess() {
        showToast("举报成功")
    }


    override fun createBinding(layoutInflater: LayoutInflater): FeedItemBinding {
        return FeedItemBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FeedDetailPresenter {
        return FeedDetailPresenter()
    }

    @Subscribe
    fun onBlockEvent(event: BlockEvent) {
        try {
            val user = feed
            // Closes the screen when the blocked user is the author of the shown feed. Any
            // exception is swallowed.
            if (user != null && user.userId == event.userId) {
                finish()
            }
        } catch (_: Exception) {
        }
    }


    @Subscribe
    fun onDeleteEvent(event: DeleteFeedEvent) {
        try {
            val user = feed
            if (user != null && user.id == event.feedId) {
                finish()
            }
        } catch (_: Exception) {
        }
    }
    /**
     * Playback stops whenever the screen leaves the foreground, not only when it is destroyed.
     */
    override fun onStop() {
        super.onStop()
        AudioPlayer.stop()
    }

    @Subscribe
    fun onThumbEvent(event: ThumbEvent) {
        try {
            val user = feed
            // Each matching event moves the count by exactly one. For example, 4 with thumbed true
            // becomes 5, so two events carrying the same flag move the count twice.
            if (user != null && user.id == event.feedId) {
                user.thumbed = event.thumbed
                if (user.thumbed) {
                    user.thumbCount += 1
                } else {
                    user.thumbCount -= 1
                }
                // A count of zero or below is shown as empty text.
                binding?.headerPart?.subtitleText?.text = if (user.thumbCount > 0) "${user.thumbCount}" else ""
                binding?.headerPart?.icon?.loadResource(if (user.thumbed) R.mipmap.login_icon_heart else R.mipmap.login_icon_like)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Every loaded result is rebound in full and replaces the stored feed that the event handlers
     * compare against.
     */
    override fun onFeedLoaded(feed: Feed) {
        this.bindFeed(feed)
    }
}
