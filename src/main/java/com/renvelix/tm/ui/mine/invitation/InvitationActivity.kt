/*
 * Shows the user's invite code, lets them copy or share it, and hosts two tabbed lists. On start,
 * initView2 wires the header, copy, share and help clicks, attaches a two-page pager to the tab
 * strip, then requests the invite URL. The response is stored whole in inviteCode and, through
 * UrlParams.getParam with "xcode", shown in textOne. Copy reads the shown text while share uses
 * the stored URL, so both only toast a failure until the request succeeds.
 */
package com.renvelix.tm.ui.mine.invitation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.json.ApiClient
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseActivity
import com.renvelix.tm.view.dialog.InviteShareDialog
import com.renvelix.tm.view.dialog.top.MessagePopup
import app.ui.binding.MainTabsBinding
import app.ui2.ClickUtils
import app.ui2.mapResponse
import app.ui2.showError as showErrorMessage
import app.ranking.InviterBenefitsFragment
import toast.ToastUtils2
import app.user.list2.UserListFragment
import app.util.UrlParams

class InvitationActivity : BaseActivity<Void, Void, MainTabsBinding>() {

    /**
     * Holds the full server response used for sharing; stays null until loadInviteCode succeeds.
     */
    private var inviteCode: String? = null
    /**
     * Indexed by pager position in the mediator callback, so its size must match getItemCount.
     */
    private val tabTitles = listOf("邀请收益", "我的邀请")

    companion object {
        fun launch(context: Context?) {
            // A null context makes launch do nothing.
            context?.let {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(it, InvitationActivity::class.java, arrayOf())
            }
        }
    }

    override fun initView2() {
        binding?.header?.labelText?.text = "邀请好友"

        ClickUtils.setOnViewClick(binding?.header?.iconImage) {
            finish()
        }

        ClickUtils.setOnViewClick(binding?.title) {
            // Copies what is on screen rather than inviteCode, so an empty label means loading has
            // not yet succeeded.
            val text = binding?.textOne?.text
            if (!text.isNullOrEmpty()) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(packageName, text))
                ToastUtils2.showToast(this, "复制成功快去分享吧！")
            } else {
                ToastUtils2.showToast(this, "邀请码获取失败，请退出重试", 1)
            }
        }

        ClickUtils.setOnViewClick(binding?.animation) {
            // Copied to a local so the empty check and the dialog use the same value.
            val code = inviteCode
            if (!code.isNullOrEmpty()) {
                InviteShareDialog(this, code).show()
            } else {
                ToastUtils2.showToast(this, "邀请码获取失败，请退出重试", 1)
            }
        }

        ClickUtils.setOnViewClick(binding?.caption) {
            val msg = getString(R.string.invite_messages, "示例应用")
            MessagePopup(this, msg).show()
        }

        binding?.pager?.adapter = object : FragmentStateAdapter(this) {
            // Must equal tabTitles.size; position 0 builds the benefits page and every other
            // position the user list.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    InviterBenefitsFragment.newInstance()
                } else {
                    UserListFragment.newInstance()
                }
            }
        }

        val tabLayout = binding?.tabLayout
        val pager = binding?.pager
        // The mediator is attached only when both views exist.
        if (tabLayout != null && pager != null) {
            TabLayoutMediator(tabLayout, pager) { tab: TabLayout.Tab, position: Int ->
                tab.text = tabTitles[position]
            }.attach()
        }

        loadInviteCode()
    }

    override fun shouldSkipPaddedViews(): Boolean = true

    private fun loadInviteCode() {
        // Failures go to showLoadError and leave inviteCode and the label unchanged.
        mapResponse(ApiClient.messageApi.getInviteUrl())
            .subscribe({ inviteCode ->
                this.inviteCode = inviteCode
                binding?.textOne?.text = UrlParams.getParam(inviteCode, "xcode")
            }, this::showLoadError)
    }

    private fun showLoadError(e: Throwable) {
        showErrorMessage(e, "获取邀请码出错，请重试")
    }

    override fun createBinding(inflater: LayoutInflater): MainTabsBinding {
        return MainTabsBinding.inflate(inflater)
    }

    /**
     * The Void type parameter leaves null as the only value this can return.
     */
    override fun createPresenter(): Void? {
        return null
    }
}
