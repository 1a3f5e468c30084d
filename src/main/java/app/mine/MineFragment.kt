/*
 * Shows the signed-in user's profile summary and routes taps on its views to other screens.
 * loadData fills the views from UserSession and UserResourceStore through refreshProfile, then
 * wires the click handlers. After that, redraws come from EventBus subscribers: a user update, a
 * type-5 push, or a feed deletion. Pulling to refresh only posts a RefreshEvent and does not
 * reload anything here. onResume and setUserVisibleHint both ask UserResourceStore to refresh, but
 * only when the fragment is visible and the resources have already been gained.
 */
package app.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.UserResourceStore
import app.chat.UserSession
import app.event.ActionEvent
import app.event.DeleteFeedEvent
import app.event.RefreshEvent
import app.ui.binding.SwipeRefreshBinding
import app.ui2.ClickUtils
import app.ui2.buildIconSpan
import app.ui2.hideView
import app.ui2.loadImage
import app.ui2.setTextOrEmpty
import app.ui2.showView
import app.ui.loadResource
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseFragment
import com.renvelix.tm.base.ErrorView
import com.renvelix.tm.entity.PushNotify
import com.renvelix.tm.internal.PickSugerApplication
import com.renvelix.tm.ui.WebBrowserActivity
import com.renvelix.tm.ui.home.user.UserActivity
import com.renvelix.tm.ui.message.chat.ChatActivity
import com.renvelix.tm.ui.mine.certification.CertificationCenterActivity
import com.renvelix.tm.ui.mine.coin.BuyCoinActivity
import com.renvelix.tm.ui.mine.dynamic.DynamicActivity
import com.renvelix.tm.ui.mine.grade.GradeContainerActivity
import com.renvelix.tm.ui.mine.hello.AutoHelloActivity
import com.renvelix.tm.ui.mine.intro.EditIntroActivity
import com.renvelix.tm.ui.mine.invitation.InvitationActivity
import com.renvelix.tm.ui.mine.point.ChangePointActivity
import com.renvelix.tm.ui.mine.profile.ProfileActivity
import com.renvelix.tm.ui.mine.setting.SettingsActivity
import com.renvelix.tm.ui.mine.setting.feedback.FeedbackActivity
import com.renvelix.tm.ui.mine.task.TaskCenterActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<Any, ProfileContract, SwipeRefreshBinding>(true), ErrorView {

    private var label = ""


    /**
     * Each handler receives a context that may be null, and every view is reached through a
     * nullable binding, so any view missing from the binding is simply left without a handler.
     */
    private fun bindMenuActions() {
        ClickUtils.setOnViewClick(binding?.commentContainer) {
            InvitationActivity.launch(context)
        }
        ClickUtils.setOnViewClick(binding?.coverImage) {
            // The cover image opens the user's own public page by session id, while the avatar
            // opens profile editing.
            UserActivity.companion.startWithId(context, UserSession.getUserId())
        }
        ClickUtils.setOnViewClick(binding?.avatarImage) {
            ProfileActivity.LAUNCHER.start(context)
        }
        // The intro text and the audio icon below both open the same intro editor.
        ClickUtils.setOnViewClick(binding?.likeCount) {
            EditIntroActivity.launcher.start(context)
        }

        ClickUtils.setOnViewClick(binding?.likeIcon) {
            EditIntroActivity.launcher.start(context)
        }

        ClickUtils.setOnViewClick(binding?.coverFrame) {
            CertificationCenterActivity.launcher.start(context)
        }
        ClickUtils.setOnViewClick(binding?.mediaFrame) {
            context?.startActivity(Intent(context, BuyCoinActivity::class.java))
        }
        ClickUtils.setOnViewClick(binding?.videoFrame) {
            ChangePointActivity.start(context)
        }
        ClickUtils.setOnViewClick(binding?.playIcon) {
            // The announcement title and page address are passed to WebBrowserActivity exactly as
            // written.
            WebBrowserActivity.start(context, "防诈骗公告", "https://app.example/static/fraud_announce/fraud_announcement.html")
        }

        ClickUtils.setOnViewClick(binding?.bottomBar) {
            DynamicActivity.start(context, UserSession.getUserId(), UserSession.nick)
        }

        ClickUtils.setOnViewClick(binding?.infoContainer) {
            AutoHelloActivity.companion.start(context)
        }
        ClickUtils.setOnViewClick(binding?.shareContainer) {
            ChatActivity.launcher.launchWithId(context, 4)
        }

        ClickUtils.setOnViewClick(binding?.footerContainer) {
            context?.startActivity(Intent(context, TaskCenterActivity::class.java))
        }
        ClickUtils.setOnViewClick(binding?.actionRowRight) {
            GradeContainerActivity.start(context)
        }
        ClickUtils.setOnViewClick(binding?.actionRowLeft) {
            FeedbackActivity.launcher.start(context)
        }
        ClickUtils.setOnViewClick(binding?.tagContainer) {
            SettingsActivity.start(context)
        }

        // The spinner started by this gesture is cleared only when refreshProfile runs, for
        // example after an ActionEvent UPDATE arrives.
        binding?.refreshLayout?.setOnRefreshListener {
            EventBus.getDefault().post(RefreshEvent())
        }

        // The title span is built only while the fragment has a context; the size and flag
        // arguments are passed to buildIconSpan unchanged.
        context?.let { ctx ->
            binding?.titleText?.text = "领金币".buildIconSpan(ctx, R.drawable.icon_cash, 16, true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshProfile() {
        // The indicator is stopped first, so it clears even when getUser returns null and the user
        // block below is skipped.
        binding?.refreshLayout?.isRefreshing = false
        // With no user, the avatar, name, intro and invite views keep their previous content, but
        // the rank icon and title below are still updated.
        UserSession.getUser()?.let { user ->
            if (user.isAvatarShow()) {
                binding?.coverImage?.loadImage(user.avatar, true)
            } else {
                binding?.coverImage?.setImageResource(R.drawable.hellofun_sysdefhead)
            }
            binding?.nameText?.setTextOrEmpty(context, user.nick, 14, user.getNickTag())
            // A null or blank intro falls back to the fixed placeholder text.
            binding?.likeCount?.text = if (user.intro.isNullOrBlank()) {
                "我的交友宣言"
            } else {
                user.intro
            }
            if (user.introAudio.isNullOrBlank()) {
                binding?.likeIcon?.hideView()
            } else {
                binding?.likeIcon?.showView()
            }
            // The invite entry is hidden when the app reports isTencent or when superInviter
            // equals 1; any other superInviter value shows it.
            if(PickSugerApplication.instance.isTencent || user.superInviter == 1) {
                binding?.commentContainer?.hideView()
            }else {
                binding?.commentContainer?.showView()
            }
        }
        val userResourceStats = UserResourceStore.resources
        // Female users get the charm icon and charmTitle; everyone else gets the level icon and
        // richTitle.
        if (UserSession.isFemale()) {
            binding?.moreIcon?.loadResource(R.drawable.action_rank_charm)
            binding?.timeText?.text = userResourceStats.charmTitle
        } else {
            binding?.moreIcon?.loadResource(R.drawable.action_rank_level_1)
            binding?.timeText?.text = userResourceStats.richTitle
        }
    }

    override fun createPresenter(): ProfileContract {
        return ProfileContract()
    }

    override fun loadData() {
        refreshProfile()
        bindMenuActions()
    }

    /**
     * This subscriber has no threadMode, so it runs on the posting thread. A visible fragment
     * reloads immediately; a hidden one only sets needsRefresh.
     */
    @Subscribe
    fun onDeleteEvent(event: DeleteFeedEvent) {
        if (userVisibleHint) {
            onLazyLoad()
        } else {
            needsRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushEvent(event: PushNotify) {
        // push type 5 raises the touched count
        if (event.type == 5) {
            // The count is read again from the session, and a null user counts as 0, so a
            // touchedNum of 3 becomes 4.
            UserSession.getUser()?.let { currentUser ->
                currentUser.touchedNum = (UserSession.getUser()?.touchedNum ?: 0) + 1
            }
            refreshProfile()
        }
    }

    override fun onResume() {
        super.onResume()
        // The same check runs in setUserVisibleHint, so both a resume and a pager visibility
        // change can trigger the refresh.
        if (isFragmentVisible() && UserResourceStore.isResourceGained()) {
            UserResourceStore.refresh(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: ActionEvent) {
        // The isDataLoaded guard stops an update event from writing to views before loadData has
        // filled them.
        if (isDataLoaded && event.type == ActionEvent.ActionType.UPDATE) {
            refreshProfile()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isFragmentVisible() && UserResourceStore.isResourceGained()) {
            UserResourceStore.refresh(true)
        }
    }

    /**
     * The inflated view is not attached to the container (false), leaving attachment to the
     * fragment framework.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SwipeRefreshBinding {
        return SwipeRefreshBinding.inflate(inflater, container, false)
    }

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
