/*
 * Builds the settings screen by wiring the header and numbered row frames of ProfileDetailBinding
 * to other screens and to local actions: clearing caches, checking for a new version and logging
 * out. initView2 does all the wiring in one pass and decides which optional rows are shown.
 * clearCache does its cleanup on the IO dispatcher and returns to the main thread to update the
 * UI. setupPrivacyLinks builds a footer with three tappable titles, and showLogoutDialog asks for
 * confirmation before ending the session. The screen has no presenter, and other code opens it
 * through the companion start function.
 */
package com.renvelix.tm.ui.mine.setting

import org.jetbrains.anko.textResource

import org.jetbrains.anko.internals.AnkoInternals

import androidx.appcompat.app.AlertDialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import app.chat.LoadingDialogHolder
import app.chat.NotificationHelper
import app.chat.TeenModeStore
import app.chat.UserSession

import app.dialog.MessageToastManager

import app.ui.binding.ProfileDetailBinding

import app.ui2.checkVersionUpdate
import app.ui2.setClickAction as debounceClick
import app.ui2.hideView as gone
import app.ui2.runSafely
import app.ui2.ClickUtils.applyLinkText as setLinkText
import app.ui2.showView

import cache.WebCacheHelper

import com.blankj.utilcode.util.CleanUtils
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseActivity
import com.renvelix.tm.ui.WebBrowserActivity
import com.renvelix.tm.ui.mine.setting.about.AboutOursActivity
import com.renvelix.tm.ui.mine.setting.account.AccountActivity
import com.renvelix.tm.ui.mine.setting.blacklist.BlacklistActivity
import com.renvelix.tm.ui.mine.setting.notify.NotificationActivity
import com.renvelix.tm.ui.mine.setting.power.GradePowerActivity
import com.renvelix.tm.ui.mine.setting.privacy.PrivacyActivity
import com.renvelix.tm.ui.mine.setting.privacyuser.UserPrivacyActivity
import com.renvelix.tm.ui.teenmode.TeenModeActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.span.ClickableColorSpan as ClickableTextSpan

import toast.ToastUtils2

class SettingsActivity : BaseActivity<Nothing?, Nothing?, ProfileDetailBinding>() {
    override fun shouldSkipPaddedViews(): Boolean {
        return true
    }

    override fun createBinding(layoutInflater: LayoutInflater): ProfileDetailBinding {
        return ProfileDetailBinding.inflate(layoutInflater)
    }

    /**
     * The presenter type is Nothing?, so null is the only value this can return.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    override fun initView2() {
        // Every binding access is a safe call, so if binding is null nothing on the screen is
        // wired.
        this.binding?.includedHeader?.labelText?.let { it.textResource = R.string.setting_title }
        this.binding?.includedHeader?.iconImage.debounceClick { finish() }
        this.binding?.secondFrame.debounceClick { BlacklistActivity.launcher.start(this) }
        this.binding?.fifthFrame.debounceClick {
            val url = "https://web.example/static/questions/questions/#/"
            WebBrowserActivity.start(this, getString(R.string.common_questions), url)
        }
        this.binding?.titleText?.text = getString(R.string.app_copy_toast, "拾糖乐")
        this.binding?.topFrame.debounceClick {
            AboutOursActivity.INSTANCE_COMPANION.start(this)
        }
        this.binding?.thirdFrame.debounceClick { clearCache() }
        this.binding?.ninthFrame.debounceClick { showLogoutDialog() }
        this.binding?.sixthFrame.debounceClick {
            NotificationActivity.starter.start(this)
        }
        this.binding?.firstFrame.debounceClick {
            AccountActivity.companion.start(this)
        }
        this.binding?.seventhFrame.debounceClick {
            PrivacyActivity.companion.start(
                this,
            )
        }
        this.binding?.eighthFrame.debounceClick {
            UserPrivacyActivity.Companion.launch(this)
        }

        // The "already latest version" toast appears only when checkVersionUpdate returns false.
        this.binding?.bottomFrame.debounceClick { if(!checkVersionUpdate()) {
            ToastUtils2.showToast(this,"当前为最新版本")

        } }
        // The fourth row is visible only for female sessions. Its click action is attached either
        // way, but a gone view receives no taps.
        if (UserSession.isFemale()) {
            this.binding?.fourthFrame?.showView()
        } else {
            this.binding?.fourthFrame?.gone()
        }
        this.binding?.fourthFrame.debounceClick {
            GradePowerActivity.starter.start(this)
        }
        // The teen-mode row gets a click action only when the feature is enabled; otherwise it is
        // hidden and left unwired.
        if (TeenModeStore.isFeatureEnabled) {
            this.binding?.tenthFrame?.showView()
            this.binding?.tenthFrame.debounceClick {
                TeenModeActivity.COMPANION.start(this)
            }
        } else {
            this.binding?.tenthFrame?.gone()
        }

        runSafely {
            setupPrivacyLinks()
        }
    }


    private fun clearCache() {
        LoadingDialogHolder.instance.showDialog(this,false)
        // lifecycleScope cancels this coroutine when the activity is destroyed. In that case the
        // dismiss and toast below never run.
        lifecycleScope.launch(Dispatchers.IO) {
            // Each cleanup step has its own runSafely wrapper rather than sharing a single one.
            runSafely{
                CleanUtils.cleanInternalCache()
            }
            runSafely{
                CleanUtils.cleanExternalCache()
            }
            runSafely{
                WebCacheHelper.clearAll()
            }
            // This keeps the loading dialog up for the cleanup time plus 300 ms.
            delay(300)
            // Dismissing the dialog and showing the toast touch the UI, so they switch back to the
            // main thread.
            withContext(Dispatchers.Main) {
                LoadingDialogHolder.instance.dismissDialog()
                ToastUtils2.showToast(this@SettingsActivity,R.string.setting_toast_058)
            }
        }
    }


    /**
     * Each span opens WebBrowserActivity with its title as the page name. The spans sit end to end
     * and cover the whole string.
     */
    private fun setupPrivacyLinks() {
        val string = (
                "《收集个人信息清单》" +
                        "《个人信息共享清单》" +
                        "《隐私政策摘要》")
        val spannableString = SpannableString(string)
        // The first two bracketed titles are 10 characters each; the third runs to the end.
        spannableString.setSpan(
            ClickableTextSpan(
                resources.getColor(R.color.blue),
               {
                    WebBrowserActivity.start(
                        this,
                        "收集个人信息清单",
                        "https://web.example/static/user_information_collection_checklist.html"
                    )
                }
            ),
            0, 10,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second title is indexes 10 to 20. Each title counts two brackets plus eight
        // characters.
        spannableString.setSpan(
            ClickableTextSpan(
                resources.getColor(R.color.blue),
                {
                    WebBrowserActivity.start(
                        this,
                        "个人信息共享清单",
                        "https://web.example/static/privacy_sdk.html"
                    )
                }
            ),
            10, 20,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The third title has six characters inside its brackets, so it takes 8 characters. That
        // makes the string 28 long, and this span covers 20 to 28.
        spannableString.setSpan(
            ClickableTextSpan(
                resources.getColor(R.color.blue),
                {
                    WebBrowserActivity.start(
                        this,
                        "隐私政策摘要",
                        "https://web.example/static/privacy_policy.html"
                    )
                }
            ),
            20, string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setLinkText(this.binding?.footerText, spannableString)
    }

    /**
     * The negative button has no listener, so it only closes the dialog.
     */
    private fun showLogoutDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.logout_cancel)
            .setNegativeButton(R.string.logout_hint, null)
            .setPositiveButton(R.string.logout) { dialog, which ->
                NotificationHelper.cancelAllNotifications(this@SettingsActivity)
                // Notifications are cancelled before the session is logged out. Toasts are resumed
                // and the screen closes after that.
                UserSession.logout2(true)
                MessageToastManager.resumeToasts()
                this@SettingsActivity.finish()
            }
            .show()
    }

    companion object {
        /**
         * A null context is ignored and nothing opens. Otherwise the activity starts with no
         * extras, since the array is empty.
         */
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            AnkoInternals.internalStartActivity(context, SettingsActivity::class.java, arrayOf())
        }
    }
}
