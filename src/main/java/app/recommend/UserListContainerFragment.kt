/*
 * Hosts the recommendation screen. It shows either a location-permission prompt or a ViewPager2 of
 * RecommendFragment pages with text tabs, along with a match header that has two call entry
 * points. loadData wires the clicks, refreshes the match header and may fetch a greeting list. It
 * then calls checkLocationPermission, which chooses between requestLocationPermission and
 * showLoadedContent, and the latter builds the pager only once per view through the initialized
 * flag. EventBus subscribers re-run these paths on the main thread, and onDestroyView unregisters
 * the page callback, resets initialized and cancels the icon job so that a new view starts fresh.
 */
package app.recommend

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.renvelix.tm.base.BaseFragment
import com.renvelix.tm.entity.BalanceChange
import com.renvelix.tm.entity.User
import com.renvelix.tm.ui.mine.coin.BuyCoinActivity
import com.renvelix.tm.view.match.MatchCallingView
import app.chat.DataPrefs
import app.chat.MatchGate2
import app.chat.MatchSwitchStore
import app.chat.TeenModeStore
import app.chat.UserResourceStore
import app.chat.UserSession
import app.event.LocationPermissionEvent
import app.event.MatchSwitchChangedEvent
import app.event.NoLocationPermissionEvent
import app.event.UserNavigationClickEvent
import app.floatview.FloatViewTracker
import app.json.ApiClient
import app.ui.binding.CollapsingProfileBinding
import app.ui2.PopupDialogs
import app.ui2.checkPermissionsForView
import app.ui2.dpToPx
import app.ui2.hasLocationPermission
import app.ui2.hideView
import app.ui2.isVisible
import app.ui2.mapResponse
import app.ui2.logDebug as printLog
import app.ui2.runSafely
import app.ui2.onClick as setOnClick
import app.ui2.showSayHiDialog
import app.ui2.showView
import toast.ToastUtils2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Has no presenter, since createPresenter returns null. All view access goes through the nullable
 * binding, so each binding?. call does nothing once binding is null.
 */
class UserListContainerFragment : BaseFragment<Void, Void, CollapsingProfileBinding>(true) {
      companion object {
          fun newInstance(): UserListContainerFragment = UserListContainerFragment()
    }


    /**
     * Coroutine that cycles the two header icons. It is kept so updateMatchView can cancel the
     * previous loop before starting another, and so onDestroyView can stop it.
     */
    private var job: Job? = null

    override fun createPresenter(): Void? {
        return null
    }

    override fun createBinding(
              inflater: android.view.LayoutInflater,
              container: android.view.ViewGroup?
          ): CollapsingProfileBinding = CollapsingProfileBinding.inflate(inflater, container, false)

    /**
     * Top padding equal to the status bar height moves the app bar below it. Each call button
     * first asks for permissions, then passes through MatchGate2 before attaching a floating
     * MatchCallingView: the left button uses guardMatch with arguments 1, 1 and the right uses
     * guardMatchStrict with 1, 2.
     */
    override fun loadData() {
        context?.let { ctx ->
            binding?.appBar?.setPadding(
                              0, ToastUtils2.getStatusBarHeight(ctx), 0, 0
                          )
        }

        binding?.contentFrame?.setOnClick {
            PopupDialogs.showUserFilterSheet(context)
        }

        binding?.backgroundImage.setOnClick {
            BuyCoinActivity.start(context)
        }
        // Origin 0 marks this first call and the match-switch event passes 1; the value only
        // reaches the log line.
        updateMatchView(0)
        binding?.leftLayout?.setOnClick {
            checkPermissionsForView(
                5, "音视频通话需要你的麦克风和相机权限"
            ) {
                MatchGate2.INSTANCE.guardMatch(context) {
                    context?.let { FloatViewTracker.INSTANCE.attach(MatchCallingView(it, 1, 1)) }
                }
            }
        }
        binding?.rightLayout.setOnClick {
            checkPermissionsForView(
                4, "音视频通话需要你的麦克风和相机权限"
            ) {
                MatchGate2.INSTANCE.guardMatchStrict(context) {
                    context?.let { FloatViewTracker.INSTANCE.attach(MatchCallingView(it, 1, 2)) }
                }
            }
        }
        // When TeenModeStore.isVerified() is false, the greeting check is posted on the app bar
        // and runs 500 ms later on the UI thread instead of immediately.
        if (TeenModeStore.isVerified()) {
            showNotHelloDialogIfNeeded()
        } else {
            binding?.appBar?.postDelayed({
                showNotHelloDialogIfNeeded()
            }, 500L)
        }

        // Runs last, so it decides which of the two content states the screen ends up in.
        checkLocationPermission()
    }




    /**
     * The prompt is shown if location services are off or the permission is missing. With a null
     * context both let calls yield null, and null == false is false, so the loaded content is
     * shown instead.
     */
    private fun checkLocationPermission() {
        if (context?.let { ToastUtils2.isLocationEnabled(it) } == false ||
            context?.let { hasLocationPermission(it) } == false
        ) {
            // 没有位置权限，显示权限请求界面
            requestLocationPermission()
        } else {
            // 已有位置权限，显示正常内容
            showLoadedContent()
        }
    }

    /**
     * 显示已加载的内容（正常推荐列表）
     */
    private fun showLoadedContent() {
        // Calling this again is cheap after the first time, because setupViewPager returns early
        // once initialized is set and only visibility changes.
        binding?.statsLayout?.showView()
        binding?.pager?.showView()
        binding?.scrollView?.hideView()

        // 设置 ViewPager 和 Fragments


        setupViewPager()
    }

    /**
     * 请求位置权限（显示在内容区域）
     */
    private fun requestLocationPermission() {
        // 隐藏正常UI
        binding?.statsLayout?.hideView()
        binding?.pager?.hideView()
        binding?.scrollView?.showView()

        // 设置内容区域按钮的点击事件
        binding?.followButton.setOnClick {
            val ctx = context
            // With location services switched off a permission grant would not help, so the
            // service tip dialog is shown and the permission request is skipped.
            if (ctx != null && !ToastUtils2.isLocationEnabled(ctx)) {
                context?.let { PopupDialogs.showLocationServiceTip(it, null, null, null) }
                return@setOnClick
            }
            checkPermissionsForView(
                1, "获取附近的人需要你的位置权限"
            ) {
                // After a grant the state is re-evaluated here. The posted event carries from = 0,
                // so this fragment's own onLocationPermissionEvent ignores it while other
                // subscribers still receive it.
                checkLocationPermission()
                EventBus.getDefault().post(LocationPermissionEvent(0))
            }
        }
    }


    /**
     * 当位置权限改变时重新检查
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationPermissionEvent(event: LocationPermissionEvent) {
        try {
            // Acts only while the prompt is visible and only for events whose from is not 0; any
            // exception thrown here is swallowed.
            if (binding?.scrollView?.isVisible() == true && event.from != 0) {
                checkLocationPermission()
            }
        } catch (e: Exception) {
            // ignore
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchSwitchChangedEvent(event: MatchSwitchChangedEvent) {
        runSafely {
            // Events can arrive when no view exists; isViewCreated stops the update then, and
            // runSafely wraps the rest.
            if (!isViewCreated) {
                return@runSafely
            }

            updateMatchView(1)
        }
    }

    /**
     * 处理无位置权限事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoLocationPerEvent(event: NoLocationPermissionEvent) {
        // 检查位置权限
        checkLocationPermission()
    }

    /**
     * 监听用户点击事件，需要滚动到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNavigationClickEvent(event: UserNavigationClickEvent) {
        // 滚动到顶部
        binding?.appBar?.setExpanded(true, true)
    }


    /**
     * Set in setupViewPager and cleared in onDestroyView. This means the adapter, tab labels and
     * listeners are built once per view, even though checkLocationPermission may run many times.
     */
    private var initialized = false

    /**
     * Keeps the tab styles in step with swipes; tab clicks also call updateTabSelection directly
     * before switching the page.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateTabSelection(position)
        }
    }

    /**
     * Indexes 0, 1 and 2 map to titleText, subtitleText and tagText. For example, 1 styles
     * subtitleText as selected and the other two as unselected. In the two-page layout tagText is
     * hidden, so its style has no visible effect.
     */
    private fun updateTabSelection(selectedIndex: Int) {
        setTabStyle(binding?.titleText, selectedIndex == 0)
        setTabStyle(binding?.subtitleText, selectedIndex == 1)
        setTabStyle(binding?.tagText, selectedIndex == 2)
    }

    /**
     * 设置 ViewPager2 和标签联动
     */
    private fun setupViewPager() {
        // The adapter and click listeners are set up once per fragment view. Later permission
        // rechecks only toggle visibility.
        if (initialized) {
            return
        }
        initialized = true
        // Male users get three pages labelled 推荐/在线/附近, built with RecommendFragment arguments 3,
        // 2 and 1. Other users get two pages, 在线/新人, with arguments 2 and 4. Positions never go
        // beyond getItemCount() - 1, so the else branches only complete the when expression.
        if (UserSession.isMale()) {
            binding?.pager?.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = 3

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> RecommendFragment.newInstance(3)
                        1 -> RecommendFragment.newInstance(2)
                        2 -> RecommendFragment.newInstance(1)
                        else -> RecommendFragment.newInstance(3)
                    }
                }
            }
            binding?.titleText?.showView()
            binding?.subtitleText?.showView()
            binding?.tagText?.showView()
            binding?.titleText?.text = "推荐"
            binding?.subtitleText?.text = "在线"
            binding?.tagText?.text = "附近"
            // 设置点击事件
            binding?.titleText.setOnClick {
                updateTabSelection(0)
                runSafely {
                    // Passing false switches the page without the swipe animation. onPageSelected
                    // then applies the same tab style a second time.
                    binding?.pager?.setCurrentItem(0, false)
                }
            }

            binding?.subtitleText.setOnClick {
                updateTabSelection(1)
                runSafely {
                    binding?.pager?.setCurrentItem(1, false)
                }
            }
            binding?.tagText.setOnClick {
                updateTabSelection(2)
                runSafely {
                    binding?.pager?.setCurrentItem(2, false)
                }
            }
            updateTabSelection(0)
        } else {
            binding?.pager?.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> RecommendFragment.newInstance(2)
                        1 -> RecommendFragment.newInstance(4)
                        else -> RecommendFragment.newInstance(2)
                    }
                }
            }
            binding?.titleText?.showView()
            binding?.subtitleText?.showView()
            binding?.tagText?.hideView()
            binding?.titleText?.text = "在线"
            binding?.subtitleText?.text = "新人"

            // 设置点击事件
            binding?.titleText.setOnClick {
                updateTabSelection(0)
                runSafely {
                    binding?.pager?.setCurrentItem(0, false)
                }
            }

            binding?.subtitleText.setOnClick {
                updateTabSelection(1)
                runSafely {
                    binding?.pager?.setCurrentItem(1, false)
                }
            }
            updateTabSelection(0)
        }
        // Unregistering first keeps the callback from being registered twice on the same pager;
        // runSafely absorbs any failure from that call.
        runSafely {
            binding?.pager?.unregisterOnPageChangeCallback(pageChangeListener)
        }
        binding?.pager?.registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Clearing initialized lets a recreated view, whose new pager has no adapter, be set up again.
     * The job is cancelled here because lifecycleScope follows the fragment, not its view.
     */
    override fun onDestroyView() {
        runSafely {
            binding?.pager?.unregisterOnPageChangeCallback(pageChangeListener)
        }
        initialized = false

        runSafely {
            job?.cancel()
            job = null
        }
        super.onDestroyView()
    }

    /**
     * The header is shown only for male users with matching enabled, in which case the icon loop
     * is started; otherwise the header is just hidden.
     */
    private fun updateMatchView(origin: Int) {
        printLog("更新匹配：" + origin)
        // 更新匹配的可见性
        if (UserSession.isMale() && MatchSwitchStore.isMatchEnabled()) {
            binding?.headerLayout?.showView()
            runSafely {
                // Cancelling the previous loop before launching a new one means only one loop
                // swaps the icons at a time.
                job?.cancel()
                job = null
                job = lifecycleScope.launch {
                    // Every 6000 ms both head switches show a random icon. Cancelling the job
                    // makes delay throw CancellationException, which the catch turns into a break,
                    // ending the loop.
                    while (true) {
                        try {
                            binding?.firstHeadSwitch?.showRandomIcon()
                            binding?.secondHeadSwitch?.showRandomIcon()
                            delay(6000)
                        } catch (e: Exception) {
                            break
                        }
                    }
                }
            }

            // Ties the header's alpha to how far the app bar has collapsed, through
            // ScrimOffsetListener.
            binding?.headerLayout?.let { header ->
                binding?.appBar?.addOnOffsetChangedListener(ScrimOffsetListener(header))
            }
        } else {
            binding?.headerLayout?.hideView()
        }
    }


    /**
     * Selected tabs get 21sp bold text and 1dp bottom padding; unselected tabs get 17sp regular
     * text and 3dp. Left, top and right padding are kept as they are, and bottom padding falls
     * back to 0 without a context.
     */
    private fun setTabStyle(textView: TextView?, isSelected: Boolean) {
        if (isSelected) {
            textView?.setTextColor(Color.parseColor("#222222"))
            textView?.textSize = 21f
            textView?.paint?.isFakeBoldText = true
            textView?.setPadding(
                textView.paddingLeft,
                textView.paddingTop,
                textView.paddingRight,
                context?.dpToPx(1) ?: 0
            )
        } else {
            textView?.setTextColor(Color.parseColor("#666666"))
            textView?.textSize = 17f
            textView?.paint?.isFakeBoldText = false
            textView?.setPadding(
                textView.paddingLeft,
                textView.paddingTop,
                textView.paddingRight,
                context?.dpToPx(3) ?: 0
            )
        }
    }

    /**
     * ids is the value handed back by the say-hi dialog. On success the returned BalanceChange
     * updates the local resources and a toast is shown; on error the throwable goes to the base
     * onError.
     */
    private fun sendGreeting(ids: String) {
        val observable = mapResponse(ApiClient.messageApi.sayHi(ids, 1))
        observable.subscribe({
            acceptGreeting(it)
        }, {
            handleGreetingError(it)
        })
    }

    private fun acceptGreeting(result: BalanceChange) {
        UserResourceStore.applyResourceChange(result)
        ToastUtils2.showToast(this, "搭讪成功")
    }

    private fun handleGreetingError(throwable: Throwable) {
        onError(throwable)
    }

    /**
     * 显示打招呼对话框
     */
    private fun showNotHelloDialogIfNeeded() {
        // Returns without making any request when DataPrefs.shouldShowHelloDialog() is false.
        if (!DataPrefs.INSTANCE.shouldShowHelloDialog()) {
            return
        }
        val observable = mapResponse(ApiClient.messageApi.getGreetList())
        observable.subscribe({
            acceptList(it)
        }, {
            handleError(it)
        })
    }

    /**
     * At most the first 6 users are offered: 10 users give the first 6, and 4 users give all 4. An
     * empty list shows no dialog but still records the day.
     */
    private fun acceptList(list: List<User>) {
        val mutableList = mutableListOf<User>()
        if (list.isNotEmpty()) {
            if (list.size > 6) {
                mutableList += list.subList(0, 6)
            } else {
                mutableList += list
            }
            showSayHiDialog(context, mutableList) {
                onUserIdsSelected(it)
            }

        }
        // 记录时间避开显示
        DataPrefs.INSTANCE.putStringForUser(
            "not.hello.dialog.time",
            SimpleDateFormat("MMdd", Locale.CHINA).format(Date())
        )
    }

    private fun onUserIdsSelected(ids: String) {
        sendGreeting(ids)
    }

    private fun handleError(throwable: Throwable) {
        onError(throwable)
    }

    /**
     * Fades targetView as the app bar collapses or expands, using two alpha animators that cancel
     * each other when the scroll direction reverses.
     */
    internal inner class ScrimOffsetListener(private val targetView: View) :
        AppBarLayout.OnOffsetChangedListener {
        // 显示或者隐藏效果条件阈值  区间[0, 1]
        val threshold: Float = 0.75f

        // 上一次的滚动位置标记
        var lastOffset: Int = 0

        // 判断是否处于动画中
        var isShowing: Boolean = false
        /**
         * isShowing and isHiding mark a running fade, so repeated offset callbacks do not restart
         * the same fade.
         */
        var isHiding: Boolean = false

        // 显示过程动画
        val showAnim: ObjectAnimator by lazy {
            // Created on first use. Each run takes its start value from the current alpha, so a
            // reversed fade continues from wherever the other one stopped.
            ObjectAnimator().apply {
                target = targetView
                propertyName = "alpha"
                duration = 500
            }
        }
        private val showStatusAnimationListener: Animator.AnimatorListener =
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Pins alpha at 0 when this fade ends and clears the flag so the next animateShow
                // can run.
                override fun onAnimationEnd(animation: Animator) {
                    isShowing = false
                    targetView.alpha = 0f
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }

        // 隐藏过程动画
        val hideAnim: ObjectAnimator by lazy {
            ObjectAnimator().apply {
                target = targetView
                propertyName = "alpha"
                duration = 500
            }
        }
        private val hideListener = object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Pins alpha at 1 when this fade ends and clears isHiding.
            override fun onAnimationEnd(animation: Animator) {
                isHiding = false
                targetView.alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }

        /**
         * percentage is collapse progress; for example, an offset of -150 with a scroll range of
         * 200 gives 0.75. Past 0.75 while the offset is falling, animateShow fades toward 0. Below
         * 0.75 while the offset is rising, animateHide fades toward 1. Exactly 0.75, or an
         * unchanged offset, does nothing.
         */
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            runSafely {
                // 计算 view 消失的百分比
                val percentage: Float =
                    appBarLayout?.let {
                        abs(verticalOffset) * 1.0f / it.getTotalScrollRange()
                    } ?: 0f

                if (percentage > threshold && verticalOffset < lastOffset) {
                    // action: 显示
                    animateShow()
                } else if (percentage < threshold && verticalOffset > lastOffset) {
                    // action: 隐藏
                    animateHide()
                }

                lastOffset = verticalOffset
            }
        }

        private fun animateShow() {
            // 显示条件

            if (isShowing) {  // 如果正在显示动画中则不需要重复执行显示直接返回
                return
            }

            // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
            // would otherwise snap alpha to 1 and undo this fade.
            if (isHiding) {  // 正在隐藏但还没完成执行显示则需要取消隐藏动画
                hideAnim.removeAllListeners()
                hideAnim.cancel()
                isHiding = false
            }
            isShowing = true
            showAnim.apply {
                // Clearing the listeners before adding one keeps exactly one end listener
                // attached, however many times the fade runs.
                removeAllListeners()
                addListener(showStatusAnimationListener)
                setFloatValues(targetView.alpha, 0f)
                start()
            }
        }

        private fun animateHide() {
            // 隐藏条件
            if (isHiding) {  // 如果正在隐藏动画中则不需要重复执行隐藏直接返回
                return
            }

            // Mirrors animateShow: without removing the listeners first, the cancelled fade would
            // set alpha to 0 through its end callback.
            if (isShowing) {  // 正在显示但还没完成执行隐藏则需要取消显示动画
                showAnim.removeAllListeners()
                showAnim.cancel()
                isShowing = false
            }
            isHiding = true
            hideAnim.apply {
                removeAllListeners()
                addListener(hideListener)
                setFloatValues(targetView.alpha, 1f)
                start()
            }
        }
    }
}
