/*
 * Drives a four-digit teen-mode code screen whose behaviour is chosen by the integer mode in its
 * launch intent: first setting a code, confirming it, closing the mode with the stored code, or
 * closing it through an SMS code. Setting is a two-step chain in which handleCodeInput relaunches
 * this activity in confirm mode carrying the first entry as content, and confirmCodeMatch compares
 * against it. Closing by SMS goes through the presenter: sendSmsCode leads to onModeResult, and
 * verifySmsCode to onTeenModeClosed or onVerifyFailed. A GlobalScope countdown job gates the SMS
 * resend button and is cancelled in onDestroy.
 */
package com.renvelix.tm.ui.teenmode

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import app.call.room.CallManager
import com.renvelix.thirdparty.zego.ZEGOEngineManager
import com.renvelix.tm.base.BaseActivity
import com.renvelix.tm.ui.container.ContainerActivity
import app.ui.binding.CodeInputBinding
import app.ui2.onClick as clicks
import app.ui2.hideView as setVisible
import app.ui2.showView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.chat.MatchGate
import app.chat.TeenModeStore
import app.chat.UserSession
import mvp.TeenModeCodePresenter
import mvp.TeenModeCodeView
import toast.showToast as toastSuccess
import toast.showToast as toastWarning

class TeenModeCodeActivity : BaseActivity<TeenModeCodeView, TeenModeCodePresenter, CodeInputBinding>(),
    TeenModeCodeView {

    /**
     * Held so onDestroy can cancel the countdown; GlobalScope is not tied to this activity, so the
     * loop would otherwise outlive it and keep writing to the binding.
     */
    private var countdownJob: Job? = null

    /**
     * Falls back to -1 when the extra is absent, which matches no mode constant and sends
     * initView2 to its finishing branch.
     */
    private val mode: Int by lazy {
        intent?.getIntExtra(PARAM_MODE, -1) ?: -1
    }

    /**
     * The first code entered, passed on from the first-set step; empty when no extra was given.
     */
    private val content: String by lazy {
        intent?.getStringExtra(PARAM_CONTENT).orEmpty()
    }

    override fun initView2() {
        binding?.toolbarInclude?.subtitleText?.text = "青少年模式"
        binding?.toolbarInclude?.icon.clicks { finish() }

        when (mode) {
            MODE_FIRST_SET -> {
                binding?.errorText?.text = "设置密码"
                binding?.hintText?.text = "启用青少年模式需要先设置密码"
                binding?.confirmButton?.text = "下一步"
                binding?.confirmButton?.clicks { handleCodeInput() }
                binding?.titleText?.setVisible()
                binding?.codeInput?.hideKeyboard()
                // The button is only dimmed below four characters, not disabled, so
                // handleCodeInput re-checks the length on click.
                binding?.codeInput?.setListener { code ->
                    binding?.confirmButton?.alpha = if (code.length == 4) 1f else 0.5f
                }
            }
            MODE_CONFIRM_SET -> {
                binding?.errorText?.text = "确认密码"
                binding?.hintText?.text = "请再次输入密码"
                binding?.confirmButton?.text = "下一步"
                binding?.confirmButton?.clicks { confirmCodeMatch() }
                binding?.titleText?.setVisible()
                binding?.codeInput?.hideKeyboard()
                binding?.codeInput?.setListener { code ->
                    binding?.confirmButton?.alpha = if (code.length == 4) 1f else 0.5f
                }
            }
            MODE_CLOSE -> {
                binding?.errorText?.text = "请输入密码"
                binding?.hintText?.text = "请输入密码关闭青少年模式"
                binding?.confirmButton?.text = "关闭模式"
                binding?.confirmButton?.clicks { verifyCode() }
                // Disabled on tap so repeated taps cannot send several SMS requests; it is
                // re-enabled by requestSmsCode on a missing phone or by onModeResult.
                binding?.titleText?.clicks {
                    binding?.titleText?.isEnabled = false
                    requestSmsCode()
                }
                binding?.titleText?.showView()
                binding?.codeInput?.hideKeyboard()
                binding?.codeInput?.setListener { text ->
                    binding?.confirmButton?.alpha = if (text.length == 4) 1f else 0.5f
                }
            }
            MODE_SMS_VERIFY -> {
                binding?.errorText?.text = "请输入四位验证码"
                binding?.hintText?.text = "已发送至手机号${UserSession.getMaskedPhone()}"
                binding?.confirmButton?.text = ""
                binding?.confirmButton?.clicks {
                    binding?.confirmButton?.isEnabled = false
                    requestSmsCode()
                }
                binding?.titleText?.setVisible()
                binding?.codeInput?.hideKeyboard()
                // Verification fires automatically once four characters are typed, so this mode
                // has no confirm action and the button serves only as the resend control.
                binding?.codeInput?.setListener { text ->
                    if (text.length == 4) {
                        presenter?.verifySmsCode(UserSession.getUser()?.phone, text)
                    }
                }
                // Entering this mode assumes an SMS was just sent, so the resend button starts
                // locked.
                startCountdown()
            }
            else -> {
                toastWarning("操作异常，请退出重试", 1)
                finish()
            }
        }
    }

    override fun createPresenter(): TeenModeCodePresenter = TeenModeCodePresenter()

    override fun shouldSkipPaddedViews(): Boolean = true

    override fun createBinding(inflater: LayoutInflater): CodeInputBinding = CodeInputBinding.inflate(inflater)

    override fun onDestroy() {
        countdownJob?.cancel()
        binding?.codeInput?.stopAnimation()
        super.onDestroy()
    }

    /**
     * Reached after a successful SMS verification; the mode flag is cleared before
     * ContainerActivity starts, and ClearModeAction and NoOpAction are passed as its two
     * callbacks.
     */
    override fun onTeenModeClosed() {
        binding?.codeInput?.showKeyboard()
        TeenModeStore.setTeenModeEnabled(false)
        toastSuccess("青少年模式已关闭")
        ContainerActivity.startWithCallbacks(this, ClearModeAction, NoOpAction)
    }

    /**
     * In close mode a successful send moves to a new SMS-verify screen; in SMS-verify mode it was
     * a resend, so only the countdown restarts.
     */
    override fun onModeResult() {
        if (mode == MODE_CLOSE) {
            binding?.titleText?.isEnabled = true
            launch(this@TeenModeCodeActivity, MODE_SMS_VERIFY)
        } else if (mode == MODE_SMS_VERIFY) {
            startCountdown()
        }
    }

    private fun verifyCode() {
        val inputCode = binding?.codeInput?.getCode()
        // A null code from a missing binding also counts as a mismatch, so nothing is changed.
        if (inputCode != TeenModeStore.getPassword()) {
            toastWarning("密码错误，请重新输入", 1)
            binding?.codeInput?.clearText()
            return
        }

        binding?.codeInput?.showKeyboard()
        TeenModeStore.setTeenModeEnabled(false)
        ContainerActivity.startWithCallbacks(this, {
            UserSession.logout2()
            toastSuccess("青少年模式已关闭")
        }) {
            toastSuccess("青少年模式已关闭")
        }
    }

    /**
     * Shared by the close-mode title tap and the SMS-mode resend button, each of which disables
     * its own view first.
     */
    private fun requestSmsCode() {
        val phone = UserSession.getUser()?.phone
        if (phone.isNullOrBlank()) {
            // Both views are re-enabled because the caller could be either one.
            binding?.titleText?.isEnabled = true
            binding?.confirmButton?.isEnabled = true
            toastWarning("获取不到您的手机号，请清除应用数据重新登录", 1)
            return
        }
        presenter?.sendSmsCode(phone)
    }

    private fun startCountdown() {
        binding?.confirmButton?.isEnabled = false
        binding?.confirmButton?.alpha = 0.5f
        // Counts down from 60 seconds, then re-enables the button
        countdownJob = GlobalScope.launch(Dispatchers.Main) {
            // Counts 60 down to 0 inclusive, so there are 61 ticks of 1000 ms, about 61 seconds,
            // before the button is enabled again.
            for (i in 60 downTo 0) {
                binding?.confirmButton?.text = "获取验证码（${i}）"
                binding?.confirmButton?.isEnabled = false
                delay(1000)
            }
            binding?.confirmButton?.isEnabled = true
            binding?.confirmButton?.alpha = 1f
            binding?.confirmButton?.text = "获取验证码"
        }
    }

    /**
     * Clears the entry so the four-character listener can trigger a fresh attempt.
     */
    override fun onVerifyFailed(error: Throwable) {
        binding?.confirmButton?.isEnabled = true
        binding?.codeInput?.clearText()
        super.onError(error)
    }

    override fun onRequestFailed(error: Throwable) {
        binding?.confirmButton?.isEnabled = true
        super.onError(error)
    }

    private fun handleCodeInput() {
        val code = binding?.codeInput?.getCode()
        if (code.isNullOrBlank()) {
            binding?.codeInput?.hideKeyboard()
            return
        }

        // Examples: "1234" moves to confirm mode with "1234" as content, while "123" stays on this
        // screen.
        if (code.length == 4) {
            launch(this@TeenModeCodeActivity, MODE_CONFIRM_SET, code)
        } else {
            binding?.codeInput?.hideKeyboard()
        }
    }

    private fun confirmCodeMatch() {
        val inputCode = binding?.codeInput?.getCode()
        // With an empty content, a content passed as null, every entry fails here.
        if (content != inputCode) {
            toastWarning("密码不一致，请重新输入", 1)
            binding?.codeInput?.clearText()
            return
        }

        binding?.codeInput?.showKeyboard()
        TeenModeStore.setPassword(inputCode)
        TeenModeStore.setTeenModeEnabled(true)
        toastSuccess("青少年模式已开启")
        // After the code is stored and the mode enabled, the match gate is handled, the current
        // ZEGO room is left and the call is ended before the container screen opens.
        if (!MatchGate.INSTANCE.canShowMatch()) {
            MatchGate.INSTANCE.handleMatch()
        }
        ZEGOEngineManager.logoutRoom(CallManager.getCurrentRoomId())
        CallManager.endCall()
        ContainerActivity.start(this)
    }

    companion object {
        /**
         * Only these four values select a branch in initView2; any other value closes the screen.
         */
        private const val MODE_FIRST_SET = 100
        private const val MODE_CONFIRM_SET = 200
        private const val MODE_CLOSE = 300
        private const val MODE_SMS_VERIFY = 400

        private const val PARAM_MODE = "mode"
        private const val PARAM_CONTENT = "content"

        /**
         * Does nothing when context is null; a null content is read back as an empty string.
         */
        fun launch(context: Context?, mode: Int, content: String? = null) {
            context?.let {
                Intent(it, TeenModeCodeActivity::class.java).apply {
                    putExtra(PARAM_MODE, mode)
                    putExtra(PARAM_CONTENT, content)
                }.also(it::startActivity)
            }
        }
    }

    /**
     * Passed where startWithCallbacks expects a no-argument function, so it can be given without a
     * lambda.
     */
    private object ClearModeAction : () -> Unit {
        override fun invoke() {
            UserSession.logout2()
        }
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }
}
