/*
 * Shows a bottom sheet for buying coins: a three-column grid of products with one cell selected,
 * the current coin balance, and an agreement link. Payment methods are fetched as soon as the
 * dialog is built and cached in paymentMethods, with loading marking a fetch in flight. The action
 * button turns the selected product into a payment request through PayManager, and a successful
 * payment refreshes goods and balance and closes the sheet. PaymentAdapter holds the selection,
 * and its cells take their look from the dialog's theme.
 */
package com.renvelix.tm.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.json.ApiClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvelix.tm.R
import com.renvelix.tm.entity.CoinProduct
import com.renvelix.tm.ui.WebBrowserActivity
import app.ui.binding.DetailBinding
import app.ui2.dpToPx
import app.ui2.formatNumber as formatPrice
import app.ui2.mapResponse
import app.ui2.onClick
import app.ui2.runOnMain as postToMain
import app.ui2.hideView as setInvisible
import app.ui2.showError
import app.ui2.showView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.chat.CachedLists
import app.chat.PayManager
import app.chat.UserResourceStore
import toast.showToast
import app.ui.setBackgroundRes

/**
 * Only theme 1 selects the blue and light drawables and colours; null or any other value, such as
 * 2, selects the alternative set, for example shape_top_go_studio.
 */
class RechargeDialog(context: Context, val theme: Int? = 1, minutes: Int? = 0) : BottomSheetDialog(context) {

    private var binding: DetailBinding? = null
    private val adapter by lazy { PaymentAdapter() }

    init {
        // 通过 ViewBinding 创建和填充布局
        val inflated = DetailBinding.inflate(LayoutInflater.from(context))
        setContentView(inflated.root)
        binding = inflated

        // 设置底部弹出窗口的行为参数
        val container: View = findViewById<View>(R.id.design_bottom_sheet)!!
        val bottomSheetBehavior = BottomSheetBehavior.from(container)
        bottomSheetBehavior.peekHeight = context.dpToPx(700)

        // 配置弹出窗口的自定义属性
        window?.setBackgroundDrawable(null)
        // Here the cast targets the root's parent, so that view's background is cleared as well; a
        // failed cast is ignored.
        try {
            (binding?.root?.parent as ViewGroup).setBackgroundRes(0)
        } catch (ignored: Exception) {
        }
        binding?.container?.let {
            val resId: Int = if (theme == null || theme != 1) R.drawable.shape_top_go_studio else R.drawable.shape_top_blue
            it.setBackgroundRes(resId)
        }
        // A tap only moves the highlight, and notifyDataSetChanged rebinds every cell so that the
        // old check mark hides and the new one shows.
        this.adapter.setOnItemClickListener { _, _, position ->
            this.adapter.setSelectedPosition(position)
            this.adapter.notifyDataSetChanged()
        }
        // setNewInstance replaces the whole list but leaves selectedPosition unchanged.
        CachedLists.INSTANCE.loadGoods(false) {
            this.adapter.setNewInstance(it.toMutableList())
        }
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        binding?.recyclerView?.adapter = this.adapter
        binding?.titleView?.setTextColor(
            if (theme == null || theme != 1) ContextCompat.getColor(context, R.color.color_check_text) else ContextCompat.getColor(
                context, R.color.color_access
            )
        )
        binding?.subtitleView?.setTextColor(
            if (theme == null || theme != 1) ContextCompat.getColor(context, R.color.color_check_text) else ContextCompat.getColor(
                context, R.color.color_access
            )
        )
        binding?.priceView?.setTextColor(
            if (theme == null || theme != 1) ContextCompat.getColor(context, R.color.color_check_text) else ContextCompat.getColor(
                context, R.color.color_access
            )
        )
        // Any minutes value other than 0 adds the call-duration text, so 30 puts 30 into the
        // label; 0 leaves the subtitle empty.
        binding?.subtitleView?.text = if (minutes == null || minutes != 0) "| 可持续通话" + minutes + "分钟" else ""
        binding?.priceView?.text = "金币余额：" + UserResourceStore.coin2

        postToMain {
            binding?.footerView?.text =
                context.getString(R.string.label_protocol, "示例应用")
        }


        binding?.footerView?.onClick {
            WebBrowserActivity.start(
                context,
                "充值协议",
                "https://policy.example/static/kbuycoin_policy.html"
            )
        }

        // Nothing happens when no product can be selected, for example when the list is empty.
        // While a fetch is in flight, a toast replaces a second request. Otherwise the cached
        // methods are used, or they are fetched first and then passed on.
        binding?.actionButton?.onClick {
            val productId: Int? = this.adapter.getSelectedProductId()
            if (productId != null) {
                if (loading) {
                    showToast("正在获取支付方式...")
                    return@onClick
                }
                // 首次获取支付方式
                val methods = paymentMethods
                if (methods == null) {
                    loadPaymentMethods { list -> showPaymentDialog(productId, list) }
                } else {
                    showPaymentDialog(productId, methods)
                }
            }
        }

        binding?.imageView?.onClick {
            // 关闭弹窗
            dismiss()
        }
        // The prefetch lets the first tap use the cached list.
        loadPaymentMethods()
    }

    private var paymentMethods: List<String>? = null
    private var loading = false
    /**
     * loading is cleared on both success and error, so a failed fetch lets the next tap try again.
     * onLoaded runs only on success, after the list has been cached.
     */
    private fun loadPaymentMethods(onLoaded: ((List<String>) -> Unit)? = null) {
        loading = true
        mapResponse(ApiClient.messageApi.getPayMethods()).subscribe({ list ->
            this.paymentMethods = list
            loading = false
            onLoaded?.invoke(list)
        }, { showError(it); loading = false })
    }

    /**
     * On success, goods are reloaded with true instead of false and user resources are refreshed.
     * The toast and the dismiss are posted to the main thread.
     */
    private fun showPaymentDialog(productId: Int, list: List<String>) {
        PayManager.choosePayType(
            productId, list
        ) {
            // 充值成功刷新余额
            CachedLists.INSTANCE.loadGoods(true) {}
            UserResourceStore.refresh(true)
            postToMain {
                showToast("充值成功")
                dismiss()
            }
        }
    }

    inner class PaymentAdapter :
        BaseQuickAdapter<CoinProduct, BaseViewHolder>(R.layout.item_recharge_grid) {

        /**
         * It starts at 0, so the first cell is highlighted before any tap.
         */
        private var selectedPosition: Int = 0

        fun getSelectedProductId(): Int? {
            // Returns null when the position is past the data, as with an empty list; with six
            // products and position 2, it returns the third product's product_id.
            return if (this.data.size > selectedPosition) this.data.get(selectedPosition).product_id else null
        }

        fun setSelectedPosition(position: Int) {
            this.selectedPosition = position
        }

        override fun convert(helper: BaseViewHolder, item: CoinProduct) {
            helper.getViewOrNull<View>(R.id.item_layout)?.setBackgroundResource(
                if (theme == null || theme != 1) R.drawable.shape_rect_recharge_grey else R.drawable.shape_rect_recharge_light
            )
            helper.getViewOrNull<TextView>(R.id.coin_number)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (theme == null || theme != 1) R.color.color_recharge_text else R.color.color_recharge_light_text
                )
            )
            helper.getViewOrNull<View>(R.id.checked_view)?.let {
                if (selectedPosition == helper.absoluteAdapterPosition) {
                    it.showView()
                } else {
                    it.setInvisible()
                }
            }

            helper.getViewOrNull<TextView>(R.id.gift_view)?.let {
                // A null extra counts as 0. An extra of 50 shows the gift label with 50 in it,
                // while 0 or less hides it.
                if ((item.extra ?: 0) > 0) {
                    it.showView()
                    it.text = "送" + item.extra + "金币"
                } else {
                    it.setInvisible(true)
                }
            }

            helper.setText(R.id.coin_number, item.coins.toString())
            helper.setText(R.id.coin_price, "¥" + formatPrice(item.sale_price))
            helper.getViewOrNull<TextView>(R.id.custom_tag)?.let {
                // The tag label is shown only for non-blank tag text.
                if (item.tag.isNullOrBlank()) {
                    it.setInvisible(true)
                } else {
                    it.text = item.tag
                    it.showView()
                }
            }
        }
    }
}
