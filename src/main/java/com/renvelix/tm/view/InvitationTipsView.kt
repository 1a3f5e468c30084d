/*
 * Cycles invitation reward messages through two stacked text views, one step every five seconds.
 * Construction fetches the list once; on success the messages are appended and startRoll launches
 * a main-thread loop. The loop fills the hidden view with the next message, slides it in and
 * slides the visible one out. Detaching cancels the loop. Reattaching restarts it only if it had
 * been started and then cancelled. A view attached before the fetch returns therefore waits for
 * the fetch to start the loop. On a fetch error, showErrorMessage is called and no rolling starts.
 */
package com.renvelix.tm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.json.ApiClient
import com.renvelix.tm.R
import com.renvelix.tm.entity.InviteReward
import app.ui.binding.ItemRowBinding
import app.ui2.mapResponse
import app.ui2.hideView as setVisible
import app.ui2.showError as showErrorMessage
import app.ui2.showView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 邀请奖励预览：轮播提示框
 * 获取失败时通过 [ext.showErrorMessage] 提示。
 */
class InvitationTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ItemRowBinding? = null
    private val messages = arrayListOf<InviteReward>()
    private val rollIntervalMillis = 5000L
    private var rollJob: Job? = null
    /**
     * getNextInfo advances this before reading, so with three messages the order shown is 1, 2, 0,
     * 1 and so on.
     */
    private var currentIndex = 0

    init {
        binding = ItemRowBinding.inflate(LayoutInflater.from(context), this, true)
        getMsgList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (rollJob?.isCancelled == true) {
            startRoll()
        }
    }

    override fun onDetachedFromWindow() {
        rollJob?.cancel()
        super.onDetachedFromWindow()
    }

    private fun startRoll() {
        rollJob = GlobalScope.launch(Dispatchers.Main) {
            while (true) {
                // Whichever view is visible leaves. The other gets the next message and the
                // slide-in animation and is shown, while setVisible, the hideView import, hides
                // the outgoing one.
                if (binding?.textTitle?.visibility == View.VISIBLE) {
                    setNextData(false)
                    binding?.textTitle?.animation =
                        AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
                    binding?.textSubtitle?.animation =
                        AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
                    binding?.textSubtitle?.showView()
                    binding?.textTitle?.setVisible()
                } else {
                    setNextData(true)
                    binding?.textSubtitle?.animation =
                        AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
                    binding?.textTitle?.animation =
                        AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
                    binding?.textTitle?.showView()
                    binding?.textSubtitle?.setVisible()
                }
                delay(rollIntervalMillis)
            }
        }
    }

    private fun getMsgList() {
        mapResponse(ApiClient.messageApi.getInvitationNotice(20))
            .subscribe({ list ->
                messages.addAll(list)
                startRoll()
            }, { e -> showErrorMessage(e, "获取公告失败") })
    }

    private fun getNextInfo(): InviteReward? {
        // With no messages setNextData leaves the text as it was, but the loop still swaps which
        // view is visible.
        if (messages.isEmpty()) return null

        // 已播放完，重新开始
        currentIndex++
        if (currentIndex >= messages.size) {
            currentIndex = 0
        }
        return messages[currentIndex]
    }

    private fun setNextData(left: Boolean) {
        // The left flag picks which view receives the text: true fills textTitle, false fills
        // textSubtitle, matching the view about to be shown.
        val nextData = getNextInfo() ?: return
        if (left) {
            binding?.textTitle?.text = nextData.invitationStr
        } else {
            binding?.textSubtitle?.text = nextData.invitationStr
        }
    }
}
