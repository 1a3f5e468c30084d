/*
 * Screen where the user enters a four-digit SMS code for a phone number passed in the "phone"
 * extra, then logs in with it. initView2 wires the views and a text watcher, then calls onSmsSent
 * to start a 60-second resend countdown on descText. Each edit of the hidden inputField is copied
 * into four digit slots, and the fourth character submits the code through submitCode to
 * presenter.login. The presenter answers through the LoginView callbacks, and FinishEvent or
 * LoginFinishEvent posted on EventBus closes the screen.
 */
package com.renvelix.tm.ui.entry.sms

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource

import toast.ToastUtils2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import app.chat.DataPrefs
import app.chat.LoadingDialogHolder

import event.FinishEvent
import event.LoginFinishEvent

import app.login2.LoginPresenter
import app.login2.LoginView

import app.ui.binding.DetailFormBinding

import app.ui2.ClickUtils
import app.ui2.logDebug as printLog
import app.ui2.runSafely as safeRun
import app.ui2.showKeyboardDelayed

import com.renvelix.tm.base.BaseActivity
import com.renvelix.tm.entity.UserSession
import com.renvelix.tm.ui.container.ContainerActivity
import com.renvelix.tm.ui.entry.register.RegisterActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode

class SmsActivity :
    BaseActivity<LoginView, LoginPresenter, DetailFormBinding>(true),
    LoginView {

    /**
     * Set in initView2 before any submit or resend reads it; it becomes an empty string when the
     * extra is absent.
     */
    private lateinit var mPhone: String
    /**
     * Holds the running countdown so onSmsSent can cancel it before restarting and onDestroy can
     * stop it.
     */
    private var countdownJob: Job? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Also fires for the clear() in the resend handler, which blanks all four digit slots.
        override fun afterTextChanged(s: Editable?) {
            updateCodeDigits(s)
        }
    }

    override fun shouldConsumeBottomInset(): Boolean = true

    @SuppressLint("SetTextI18n")
    override fun initView2() {
        mPhone = intent.getStringExtra("phone") ?: ""

        binding?.avatarImage?.let { ClickUtils.setOnViewClick(it) {
            finish()
        } }

        binding?.nameText?.text = "验证码已发送至 +86 $mPhone"

        // badgeImage acts as the manual submit button.
        ClickUtils.setOnViewClick(binding?.badgeImage) {
            submitCode()
        }
        // The four digit slots only display characters, so tapping any of them refocuses the real
        // input and raises the keyboard.
        binding?.captionText?.let { ClickUtils.setOnViewClick(it) {
            binding?.inputField?.let { field -> showKeyboardDelayed(field) }
        } }
        binding?.timeText?.let { ClickUtils.setOnViewClick(it) {
            binding?.inputField?.let { field -> showKeyboardDelayed(field) }
        } }
        binding?.countText?.let { ClickUtils.setOnViewClick(it) {
            binding?.inputField?.let { field -> showKeyboardDelayed(field) }
        } }
        binding?.footerText?.let { ClickUtils.setOnViewClick(it) {
            binding?.inputField?.let { field -> showKeyboardDelayed(field) }
        } }

        // 输入框文本变化监听器，输入第四位时自动提交
        binding?.inputField?.addTextChangedListener(textWatcher)

        // The screen treats the code as already sent on entry, so the resend button starts
        // disabled and counting down.
        onSmsSent()

        // 页面初始化后自动聚焦到输入框，并弹出键盘
        binding?.inputField?.post {
            focusCodeInput()
        }
    }

    override fun createPresenter(): LoginPresenter? {
        return LoginPresenter()
    }

    /**
     * Both the countdown end and onSmsFailed call this, so the view changes are posted to the UI
     * thread.
     */
    private fun resetResendButton() {
        runOnUiThread { applyResendButtonReset() }
    }

    private fun applyResendButtonReset() {
        binding?.descText?.isEnabled = true
        binding?.descText?.setTextColor(resources.getColor(com.renvelix.tm.R.color.blueC))
        binding?.descText?.textResource = com.renvelix.tm.R.string.dialog_resend
        // Pressing resend disables the button, clears the typed code and asks the presenter for a
        // new SMS. onSmsSent restarts the countdown, and onSmsFailed re-enables the button.
        ClickUtils.setOnViewClick(binding?.descText) {
            binding?.descText?.isEnabled = false
            binding?.descText?.textResource = 2131952151
            binding?.inputField?.text?.clear()
            presenter?.sendSmsCode(mPhone)
        }
    }

    /**
     * Slot n shows character n-1 once the text has at least n characters, otherwise it is blank.
     * For example, "37" gives "3", "7", "", "". Submit stays dimmed at 0.5 until four characters
     * are present.
     */
    private fun updateCodeDigits(s: Editable?) {
        val text = s?.toString().orEmpty()
        binding?.badgeImage?.alpha = 0.5f
        for (index in 1..4) {
            when (index) {
                1 -> binding?.captionText?.text = if (text.length >= index) s?.get(0)?.toString() else ""
                2 -> binding?.timeText?.text = if (text.length >= index) s?.get(1)?.toString() else ""
                3 -> binding?.countText?.text = if (text.length >= index) s?.get(2)?.toString() else ""
                4 -> binding?.footerText?.text = if (text.length >= index) s?.get(3)?.toString() else ""
            }
        }
        // 输入第四位自动提交
        if (text.length >= 4) {
            binding?.badgeImage?.alpha = 1f
            submitCode()
        }
    }

    override fun onSmsSent() {
        countdownJob?.cancel()
        binding?.descText?.isEnabled = false
        binding?.descText?.textColorResource = com.renvelix.tm.R.color.grayAC
        // 确保输入框获取焦点并弹出键盘
        binding?.inputField?.let { showKeyboardDelayed(it) }
        // The loop counts from 60 down to 0, which is 61 ticks of one second each, then restores
        // the resend button. The Main dispatcher keeps the view writes on the UI thread.
        countdownJob = GlobalScope.launch(Dispatchers.Main) {
            for (second in 60 downTo 0) {
                printLog("倒计时-$second")
                binding?.descText?.text = "重新发送（${second}S）"
                delay(1000)
            }
            resetResendButton()
            printLog("倒计时结束")
        }
    }

    override fun onSmsFailed() {
        binding?.descText?.isEnabled = true
        resetResendButton()
    }

    override fun onLoginSuccess(auth: UserSession) {
        // Stores 0 under "regist.method" for the user before choosing where to go next.
        DataPrefs.INSTANCE.putIntForUser("regist.method", 0)
        // 根据账号状态决定后续跳转
        when (auth.status) {
            0 -> enterHomeAfterLogin()
            2, 88, 97 -> enterHomeAfterLogin()
            1 -> {
                LoadingDialogHolder.instance.dismissDialog()
                RegisterActivity.start(this)
            }
            99 -> {
                LoadingDialogHolder.instance.dismissDialog()
                ToastUtils2.showToast(this, "该账号已被封禁", 1)
                EventBus.getDefault().post(FinishEvent())
            }
            98 -> {
                LoadingDialogHolder.instance.dismissDialog()
                ToastUtils2.showToast(this, "该账号已注销", 1)
                EventBus.getDefault().post(FinishEvent())
            }
            else -> {
                LoadingDialogHolder.instance.dismissDialog()
                ToastUtils2.showToast(this, "当前状态未知")
                EventBus.getDefault().post(FinishEvent())
            }
        }
    }

    override fun onLoginFailed() {
        // Re-enables the submit button that submitCode disabled.
        LoadingDialogHolder.instance.dismissDialog()
        binding?.badgeImage?.isEnabled = true
    }

    private fun enterHomeAfterLogin() {
        // The first callback re-enables submit. The second dismisses the loading dialog and posts
        // LoginFinishEvent, which finishes this screen through loginFinishEvent.
        ContainerActivity.start(
            this,
            { binding?.badgeImage?.isEnabled = true },
            {
                printLog("---------------------收到登录成功回调")
                LoadingDialogHolder.instance.dismissDialog()
                EventBus.getDefault().post(LoginFinishEvent())
            },
        )
    }

    private fun submitCode() {
        // The empty or blank check runs first and reports error_phone. Only after it passes is the
        // exact length of 4 checked.
        if (binding?.inputField?.text.isNullOrEmpty() || binding?.inputField?.text?.isBlank() == true) {
            ToastUtils2.showToast(this, com.renvelix.tm.R.string.error_phone)
            binding?.inputField?.let { showKeyboardDelayed(it) }
            return
        }
        if (binding?.inputField?.text?.length != 4) {
            ToastUtils2.showToast(this, com.renvelix.tm.R.string.error_validate_code)
            binding?.inputField?.let { showKeyboardDelayed(it) }
            return
        }
        LoadingDialogHolder.instance.showDialog(this, false)
        // Submit stays disabled while login is in flight, which blocks a second tap. onLoginFailed
        // or the first ContainerActivity callback re-enables it.
        binding?.badgeImage?.isEnabled = false
        val code = binding?.inputField?.text?.toString().orEmpty()
        presenter?.login(mPhone, code)
    }

    private fun focusCodeInput() {
        safeRun {
            binding?.inputField?.let { showKeyboardDelayed(it) }
        }
    }

    override fun onDestroy() {
        try {
            // Stops the countdown so the job no longer writes to this screen's views after it is
            // destroyed.
            countdownJob?.cancel()
            countdownJob = null
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun createBinding(inflater: LayoutInflater): DetailFormBinding {
        return DetailFormBinding.inflate(inflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initDataFinishEvent(event: FinishEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginFinishEvent(event: LoginFinishEvent) {
        printLog("---------------------收到结束页面event")
        finish()
    }

    companion object {
        /**
         * Passes the phone under the "phone" key that initView2 reads.
         */
        fun start(context: Context, phone: String) {
            AnkoInternals.internalStartActivity(context, SmsActivity::class.java, arrayOf(
                "phone" to phone
            ))
        }
    }
}
