/*
 * Shows the points exchange page: the user's points balance, a three-column grid of redeemable
 * products and a text banner that rotates tips. The balance text is always re-read from
 * UserResourceStore: after the store refreshes on open, after a successful exchange, and when a
 * launched activity returns RESULT_OK. Tapping a product first checks the balance. A cash product
 * then goes to cash-out or a certification prompt, and a physical product goes to a confirm dialog
 * that calls exchangeGoods. loadAdTips replaces the tips from the server and starts a loop that
 * onDestroy cancels.
 */
package com.renvelix.tm.ui.mine.point

import adapters.PointProductAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.renvelix.tm.base.BaseActivity
import com.renvelix.tm.ui.WebBrowserActivity
import com.renvelix.tm.ui.mine.certification.CertificationCenterActivity
import com.renvelix.tm.ui.mine.point.deposit.DepositActivity
import com.renvelix.tm.ui.mine.point.detail.PointDetailListActivity
import com.renvelix.tm.ui.mine.point.money.CashOutActivity
import com.renvelix.tm.view.dialog.customdialog.CommonTipDialog
import app.ui.binding.ListPageBinding
import app.ui2.onClick as click
import app.ui2.mapResponse
import app.ui2.showCustomDialog as showPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.internals.AnkoInternals
import app.json.ApiClient
import app.chat.CachedLists
import app.chat.UserResourceStore
import app.chat.UserSession
import toast.showToast
import style.setTextColorRes

class ChangePointActivity : BaseActivity<Nothing?, Nothing?, ListPageBinding>() {

    private val adapter by lazy { PointProductAdapter() }
    /**
     * Index of the tip last shown; nextTip increments before reading, so with three tips the first
     * one shown is index 1.
     */
    private var tipIndex = 0
    private var adJob: Job? = null

    /**
     * Overwritten in loadAdTips before nextTip, its only reader, is first called.
     */
    private var tips: List<String> = listOf(
        "恭喜， Sunnyday   刚刚通过积分提取现金50元",
        "恭喜， 糖果屋   刚刚通过积分提取现金20元",
        "恭喜， 林同学   刚刚通过积分提取现金50元"
    )

    override fun createBinding(layoutInflater: LayoutInflater): ListPageBinding {
        return ListPageBinding.inflate(layoutInflater)
    }

    override fun shouldSkipPaddedViews(): Boolean = true

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun initView2() {
        binding?.headerItem?.apply {
            subtitleText.text ="积分收益"
            icon.click { finish() }
            root.setBackgroundColor(Color.TRANSPARENT)
            titleText.apply {
                text = "积分明细"
                click {
                    //积分明细
                    PointDetailListActivity.start(this@ChangePointActivity)
                }
            }
        }

        binding?.titleText?.click {
            //到账记录
           DepositActivity.companion.start(this)
        }

        // The true argument goes to the store's refresh; the callback then writes the store's
        // formatted balance into countText.
        UserResourceStore.refresh(true) {
            //本地资源，数量
            binding?.countText?.text = UserResourceStore.resources.getIntegrationStr()
        }

        //积分产品
        binding?.recyclerList?.layoutManager = GridLayoutManager(this, 3)
        binding?.recyclerList?.adapter = adapter
        adapter.setOnExchangeClick { data ->
            // 回调
            if (data.points > UserResourceStore.resources.integration) {
                showToast("您的积分不足")
            } else {
                if (data.isMoneyChange) {
                    if (UserSession.isHealthVerified) {
                        CashOutActivity.launch(this@ChangePointActivity, data)
                    } else {
                        //去实名认证
                        showPopup(CommonTipDialog(this@ChangePointActivity, 1).apply {
                            onSuccess = {
                                CertificationCenterActivity.start(this@ChangePointActivity)
                            }
                        })
                    }

                } else {
                    //是实物产品，进行兑换
                    showPopup(CommonTipDialog(this@ChangePointActivity, 2).apply {
                        // Dialog type 2 is filled with the chosen product. onSuccess passes the
                        // points of the item it is given to exchangeGoods, and a null item reaches
                        // the null guard there.
                        setChangePoint(data)
                        onSuccess = {
                            exchangeGoods(it?.points)
                        }
                    })
                }
            }
        }

        //积分说明
        binding?.badgeIcon?.click {
            WebBrowserActivity.start(
                this,
                "积分说明",
                "https://points.example/static/ingeration.html"
            )
        }

        //广告切换
        binding?.switcher?.let { swt ->
            swt.setFactory {
                createTipView()
            }
        }

        //积分数据
        loadPointProducts()
        loadAdTips()
    }

    private fun loadPointProducts() {

        // Each loaded list replaces the adapter's data with a mutable copy.
        CachedLists.INSTANCE.loadPoints { data ->

            adapter.setNewInstance(data.toMutableList())
        }


    }

    //兑换商品
    private fun exchangeGoods(pointId: Int?) {
        if (pointId == null) {
            showToast("没有找到兑换商品的信息")
            return
        }
        // On success, the returned change is applied to the store before countText is re-read, so
        // the label shows the new total.
        mapResponse(ApiClient.messageApi.convertCoin(
            pointId
        )).subscribe({ data ->
            UserResourceStore.applyResourceChange(data)
            showToast("兑换成功")

            //本地资源，数量
            binding?.countText?.text = UserResourceStore.resources.getIntegrationStr()
        }, {
            onError(it)
        })
    }

    //广告词汇
    private fun loadAdTips() {
        mapResponse(ApiClient.messageApi.getNewsIntegration()).subscribe(
            {
                tips = it
                // 每3秒切换一条广告词，直到页面销毁
                adJob = if (isDestroyed) null else GlobalScope.launch(Dispatchers.Main) {
                    while (true) {
                        binding?.switcher?.setText(nextTip())
                        delay(3000)
                    }
                }
            }, {
                onError(it)
            })

    }

    private fun nextTip(): String {
        // An empty list yields an empty string rather than an index error.
        if (tips.isEmpty()) return ""
        // With three tips, index 2 becomes 3 and wraps to 0.
        tipIndex++
        if (tipIndex >= tips.size) tipIndex = 0
        return tips[tipIndex]
    }

    private fun createTipView(): TextView {
        return TextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColorRes(com.renvelix.tm.R.color.text_primary)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code counts. The label is only re-read from the local store, with no server
        // refresh.
        if (resultCode == Activity.RESULT_OK) {

            //刷新用户资源总额
            binding?.countText?.text = UserResourceStore.resources.getIntegrationStr()
        }
    }

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            if(context==null)return
            AnkoInternals.internalStartActivity(context, ChangePointActivity::class.java, emptyArray())
        }
    }

    override fun onDestroy() {
        // Stops the tip loop before the base class tears down the binding it writes to.
        adJob?.cancel()
        super.onDestroy()
    }
}
