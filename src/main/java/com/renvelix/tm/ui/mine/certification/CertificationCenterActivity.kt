/*
 * Rows are built in showItems from the cached UserSession profile and handed to a quick adapter.
 * showItems runs once in initView2 and again on every ActionEvent. onResume only asks UserSession
 * for a fresh profile; the redraw waits for that event, so rows can show the cached state until
 * the answer arrives. The Launcher and companion entry points all end in the same activity start.
 */
package com.renvelix.tm.ui.mine.certification

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.UserSession
import app.event.ActionEvent
import app.ui.binding.HeaderRecyclerBinding
import app.ui2.onClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseActivity
import com.renvelix.tm.entity.User
import com.renvelix.tm.ui.mine.certification.goddess.GoddessCerActivity
import com.renvelix.tm.ui.mine.certification.head.CertificationPhotoActivity
import com.renvelix.tm.ui.mine.certification.name.NameCertificationActivity
import com.renvelix.tm.ui.mine.health.HealthActivity
import com.renvelix.tm.ui.mine.videoauth.VideoAuthActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Certification centre: one row per certification (real person, real name, video, goddess for
 * female users, health) with its state from the user's profile; a row not yet certified opens its
 * screen. The profile is reloaded on every resume, so a finished certification shows on return.
 */
class CertificationCenterActivity : BaseActivity<Nothing, Nothing, HeaderRecyclerBinding>(true) {

    /** One row: its title, whether the user holds it, the state it shows, and the screen that certifies it. */
    class Item(val title: String, val done: Boolean, val state: String = if (done) "已认证" else "去认证", val open: (Context) -> Unit)

    /**
     * Launch helper held as a field of the companion; a null context is ignored and nothing
     * starts.
     */
    class Launcher {
        fun start(context: Context?) {
            if (context == null) return
            AnkoInternals.internalStartActivity(context, CertificationCenterActivity::class.java, emptyArray())
        }

        fun launch(context: Context?) = start(context)
    }

    companion object {
        @JvmField
        val launcher = Launcher()

        @JvmStatic
        fun start(context: Context?) = launcher.start(context)

        fun launcher(context: Context?) = launcher.start(context)
    }

    /**
     * Row binder: the state text goes into titleText and the certification name into subtitleText
     * of item_icon_text.
     */
    private val adapter = object : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_icon_text) {
        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.setText(R.id.subtitleText, item.title)
            holder.setText(R.id.titleText, item.state)
        }
    }

    override fun shouldSkipPaddedViews(): Boolean = true

    override fun createPresenter(): Nothing? = null

    override fun createBinding(inflater: LayoutInflater) = HeaderRecyclerBinding.inflate(inflater)

    override fun initView2() {
        binding?.header?.subtitleText?.text = "认证中心"
        binding?.header?.icon.onClick { finish() }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        // A row already certified does nothing on tap; any other row runs its open lambda with
        // this activity as the Context.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (!item.done) item.open(this)
        }
        showItems()
    }

    override fun onResume() {
        super.onResume()
        UserSession.requestUserRefresh()
    }

    /** A saved profile (the refresh's answer among them) redraws the rows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSaved(event: ActionEvent) {
        showItems()
    }

    private fun showItems() {
        // With no cached user, every profile-based row reads as not certified, because each check
        // compares with true or 1.
        val user: User? = UserSession.getUser()
        val items = mutableListOf(
            Item("真人认证", user?.isReal() == true) { CertificationPhotoActivity.companion.start(it) },
            Item("实名认证", UserSession.isHealthVerified) { NameCertificationActivity.launcher.start(it) },
            Item("视频认证", user?.isVideoAuth() == true, when (user?.videoAuth) { 1 -> "已认证"; 2 -> "审核中"; else -> "去认证" }) {
                VideoAuthActivity.companion.startWithContext(it)
            },
        )
        // The goddess row exists only for female users, so there are five rows for them and four
        // otherwise, with health always last.
        if (UserSession.isFemale()) {
            items.add(Item("女神认证", user?.isGoddess() == true) { GoddessCerActivity.companion.start(it) })
        }
        items.add(Item("健康认证", user?.healthCertStatus == 1) {
            AnkoInternals.internalStartActivity(it, HealthActivity::class.java, emptyArray())
        })
        // setNewInstance replaces the whole list, so each call redraws from scratch instead of
        // adding rows.
        adapter.setNewInstance(items)
    }
}
