/*
 * Shows a countdown of up to half an hour toward an epoch-second deadline. setTime accepts the
 * deadline only when it is less than TIME seconds away, switches to AFTER_EXPOSURE and starts
 * timeDown. timeDown is a main-thread loop that refreshes the progress ring and the
 * minutes:seconds title once a second until time reaches zero, then switches back. The loop is
 * cancelled on detach and rebuilt from deadline on reattach. Taps on firstImage only invoke
 * exposureAction.
 */
package com.renvelix.tm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvelix.tm.R
import app.ui.binding.CircularProgressItemBinding
import app.ui2.setClickAction as onSingleClick
import app.ui2.hideView as setVisible
import app.ui2.showView
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExposureIngView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val TIME = 1800L //曝光时间固定 半小时
    private val CURRENT_EXPOSURE = 0
    private val AFTER_EXPOSURE = 1
    /**
     * Only setStatus changes this; setTime and onAttachedToWindow read it to tell whether a
     * countdown is running.
     */
    private var status = CURRENT_EXPOSURE
    private var job: Job? = null
    private var binding: CircularProgressItemBinding? = null
    private var time = 0L//曝光时间
    private var deadline = 0L
    var exposureAction: (() -> Unit)? = null


    init {
        binding = CircularProgressItemBinding.inflateWithAttach(LayoutInflater.from(context), this, true)
        binding?.firstImage.onSingleClick {
            exposureAction?.invoke()
        }
    }

    private fun timeDown() {
        job = GlobalScope.launch(Dispatchers.Main) {
            while (time > 0) {
                // Integer percent left: 900 seconds gives 900 * 100 / 1800 = 50, and the title
                // gets 900 / 60 = 15 minutes and 900 % 60 = 0 seconds.
                binding?.progressView?.setProgress(time * 100 / TIME)
                binding?.title?.text = context.getString(
                    R.string.invitation_exposure_time,
                    time / 60,
                    time % 60
                )
                time -= 1
                delay(1000)
            }
            // Returning to CURRENT_EXPOSURE stops onAttachedToWindow from restarting a finished
            // countdown.
            setStatus(CURRENT_EXPOSURE)
        }
    }

    private fun setStatus(status: Int) {
        this.status = status
        when (status) {
            CURRENT_EXPOSURE -> {
                // setVisible is the hideView import, so this state hides the countdown views and
                // shows only firstImage.
                binding?.title?.setVisible()
                binding?.progressView?.setVisible()
                binding?.secondImage?.setVisible()
                binding?.firstImage?.showView()
            }

            AFTER_EXPOSURE -> {
                binding?.title?.showView()
                binding?.progressView?.showView()
                binding?.secondImage?.showView()
                binding?.firstImage?.setVisible()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (status == AFTER_EXPOSURE && job?.isActive != true) {
            // If the deadline passed while detached, time is 0, the loop body is skipped and the
            // state goes straight back to CURRENT_EXPOSURE.
            time = (deadline - Date().time / 1000).coerceAtLeast(0L)
            timeDown()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    fun setTime(exposureTime: Long?) {
        if (exposureTime == null) return
        // A running countdown is not replaced by a later call.
        if (status == AFTER_EXPOSURE) return
        // A deadline 600 s ahead gives 600 and a first progress of 33; past deadlines, and those
        // 1800 s or more ahead, are ignored.
        val exposureTimeInt = exposureTime - Date().time / 1000
        if (exposureTimeInt < TIME && exposureTimeInt >= 0) {
            time = exposureTimeInt
            deadline = exposureTime
            setStatus(AFTER_EXPOSURE)
            timeDown()
        }
    }
}
