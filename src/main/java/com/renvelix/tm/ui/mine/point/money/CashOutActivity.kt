/*
 * Cash-out screen for one Reward passed in the launch intent. initView2 wires the clicks and calls
 * loadAccountInfo, which stores the bound Alipay account, name and tax rate, then calls updateUi
 * to show the tax text and pick the account or bind-prompt group. submitCash checks the agreement
 * flag and a bound account, then posts the request, applies the returned balance, sets RESULT_OK
 * and finishes. After a successful bind, the account info is loaded again.
 */
package com.renvelix.tm.ui.mine.point.money

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import app.chat.LoadingDialogHolder
import app.chat.UserResourceStore
import app.json.ApiClient
import app.ui.binding.DetailInfoBinding
import app.ui2.PopupDialogs
import app.ui2.mapResponse
import app.ui2.onClick as setOnClick
import app.ui2.hideView as setVisible
import app.ui2.showView
import app.ui2.runSafely as withLoading
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseActivity
import com.renvelix.tm.entity.Reward
import com.renvelix.tm.ui.WebBrowserActivity
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.internals.AnkoInternals
import toast.ToastUtils2

class CashOutActivity : BaseActivity<Void, Void, DetailInfoBinding>() {


    private var name: String? = null
    private var alipayAccount: String? = null

    companion object Launcher {
        /**
         * Starts the screen for a result with request code 10 and the Reward under the "user"
         * extra; a null activity does nothing.
         */
        fun launch(activity: Activity?, changePoint: Reward) {
            activity?.let {
                AnkoInternals.internalStartActivityForResult(
                    it,
                    CashOutActivity::class.java,
                    10,
                    arrayOf("user" to changePoint)
                )
            }
        }
    }

    override fun shouldSkipPaddedViews(): Boolean {
        return true
    }

    private fun bindAlipay() {
        // On success it reloads account info rather than using the values passed back, so the
        // fields and UI come from the server.
        PopupDialogs.showBindAlipayPopup(this, alipayAccount, name) { account, name ->
            ToastUtils2.showToast(this, "绑定成功")
            loadAccountInfo()
        }
    }

    /**
     * A missing or wrong-typed extra fails the cast, so a default Reward is used instead of
     * crashing.
     */
    private val changePoint: Reward by lazy {
        try {
            intent.getSerializableExtra("user") as Reward
        }catch (e:Exception){
            Reward()
        }
    }

    /**
     * Starts checked, so a user with a bound account can submit without touching the badge.
     */
    private var agreed = true

    private fun submitCash() {
        // These checks repeat what updateSubmitEnabled shows, because the button is only dimmed
        // and still receives clicks.
        if (!agreed) {
            ToastUtils2.showToast(this, "请先查看并同意相关协议", 1)
            return;
        }
        if (alipayAccount.isNullOrBlank()) {
            ToastUtils2.showToast(this, "请先绑定支付宝账号", 1)
            return;
        }
        withLoading {
            LoadingDialogHolder.instance.showDialog(this@CashOutActivity, false)
        }

        mapResponse(ApiClient.messageApi.cashOut(changePoint.id, 0))
            .subscribe(
                { balance ->
                    UserResourceStore.applyResourceChange(balance)
                    LoadingDialogHolder.instance.dismissDialog()
                    // The result is set before finish so the launching screen receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                    ToastUtils2.showToast(this@CashOutActivity, "您的提现已提交")
                },
                { e ->
                    LoadingDialogHolder.instance.dismissDialog()
                    this.onError(e)
                }
            )
    }

    /**
     * Used until the server sends a tax value, and kept when tax is null or the request fails.
     */
    private var taxRate = 0.06
    private fun loadAccountInfo() {
        mapResponse(ApiClient.messageApi.getCashOutInfo(0))
            .subscribe(
                { info ->
                    name = info.name
                    alipayAccount = info.alipay_account
                    info.tax?.let {
                        taxRate = it.toDouble()
                    }
                    updateUi()
                },
                { e ->
                    this.onError(e)
                    // The UI is still drawn on failure, using the default rate and the bind prompt
                    // if no account is known.
                    updateUi()
                }
            )
    }

    private fun updateSubmitEnabled() {
        val actionButton = binding?.actionButton ?: return
        // Only the alpha changes; the button stays clickable.
        actionButton.alpha = if (agreed && !alipayAccount.isNullOrBlank()) 1.0f else 0.3f
    }

    private fun updateUi() {
        withLoading {
            // For example, money 100 with rate 0.06 shows tax 6.0; the rule text gets "6" as the
            // percent and roughly 0.94 as the kept share.
            binding?.nameText?.text = "税费${changePoint.money * taxRate}元（消耗${changePoint.points}积分）"
            binding?.countText?.text = getString(R.string.cash_salary_rule2, (100 * taxRate).toInt().toString(), (1 - taxRate).toString())
        }

        // With a bound account groupA shows the account; otherwise groupB is shown so the user can
        // bind one.
        if (alipayAccount.isNullOrBlank().not()) {
            binding?.groupB?.setVisible()
            binding?.groupA?.showView()
            binding?.priceText?.text = alipayAccount
        }

        else {
            binding?.groupB?.showView()
            binding?.groupA?.setVisible()
        }
        updateSubmitEnabled()
    }

    @SuppressLint("SetTextI18n")
    override fun initView2() {
        binding?.infoBlock?.subtitleText?.text = "提现申请"
        binding?.infoBlock?.icon.setOnClick {
            finish()
        }
        binding?.titleText?.text = changePoint.money.toString()
        binding?.dateText.setOnClick {
            bindAlipay()
        }
        binding?.noteText.setOnClick {
            bindAlipay()
        }
        binding?.badge.setOnClick {
            // Toggling swaps the check icon and refreshes the button's dimmed state.
            agreed = !agreed
            binding?.badge?.imageResource = if(agreed)R.drawable.icon_duihao_select else R.drawable.icon_weixuancheng
            updateSubmitEnabled()
        }
        binding?.badgeText.setOnClick{
            WebBrowserActivity.start(this, "经济合作伙伴协议", "https://docs.example/static/kEconomicPartner_policy.html")
        }
        binding?.actionButton.setOnClick { submitCash() }
        loadAccountInfo()
    }

    override fun createPresenter(): Void? {
        return null
    }

    override fun createBinding(layoutInflater: LayoutInflater): DetailInfoBinding {
        return DetailInfoBinding.inflate(layoutInflater);
    }

}
