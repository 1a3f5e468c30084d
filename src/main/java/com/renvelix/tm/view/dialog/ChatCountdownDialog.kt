/*
 * Shows a self-closing countdown: a main-thread coroutine lowers countdownSeconds from 30 to zero,
 * refreshing a number and a progress bar, then dismisses. Detaching the view cancels that
 * coroutine; the recharge button runs the callback, closes this dialog and opens a RechargeDialog.
 */
package com.renvelix.tm.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.ChatCountdownDialogBinding
import app.ui2.onClick
import com.renvelix.tm.view.dialog.customdialog.CustomDialogSuperView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class ChatCountdownDialog(
    context: Context,
    private val onRecharge: () -> Unit
) : CustomDialogSuperView(context) {
    private var binding: ChatCountdownDialogBinding? = null
    private var countdownSeconds = 0.0f
    /**
     * Always assigned in init through startCountdown, so onDetachedFromWindow can cancel it.
     */
    private lateinit var countdownJob: Job
    init {
        binding = ChatCountdownDialogBinding.inflate(LayoutInflater.from(context),this,true)
        setupClicks()
        countdownSeconds = 30f
    }
    
    private fun setupClicks() {
        startCountdown()
        (binding?.rechargeButton).onClick {
            onRecharge()
            dismiss()
            RechargeDialog(context).show()
        }
        
        (binding?.closeButton).onClick {
            dismiss()
        }
    }
    
    // Counts down from 30 seconds in 100 ms steps, then closes the dialog.
    private fun startCountdown() {
        countdownJob = GlobalScope.launch(Dispatchers.Main) {
            while (countdownSeconds > 0) {
                binding?.countdownText?.text = countdownSeconds.toInt().toString()
                // Maps the remaining time to a 0–100 percentage, e.g. 15 seconds gives 50.
                val progress = (countdownSeconds * 100 / 30)
                binding?.progressView?.setProgress(progress.toInt())
                // Subtracting 0.1 every 100 ms takes about 300 passes to reach zero; toInt
                // truncates, so 29.9 displays as 29.
                countdownSeconds -= 0.1f
                delay(100)
            }
            dismiss()
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownJob.cancel()
    }
}
