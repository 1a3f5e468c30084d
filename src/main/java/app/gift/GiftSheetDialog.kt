/*
 * A bottom-sheet dialog that lets the user pick a gift from tabbed groups and a quantity, then
 * sends it to the target user through the message API. The constructor inflates the binding and
 * calls applyTheme. applyTheme styles the views and wires the clicks, and once the gift groups
 * arrive asynchronously it builds the pager adapter and tabs. Pressing send runs pickGift, which
 * checks permission, target, stock or balance, and then calls sendGift. sendGift posts the request
 * and updates stock, resources, animation and the luck popup. pagerAdapter and defaultGift are
 * shared state set by callbacks, and the coin label is refreshed through EventBus until dismiss.
 */
package app.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.chat.HelloRepository
import app.chat.UserResourceStore
import app.event.UserResourceChangedEvent
import app.json.ApiClient
import app.ui.binding.TabPagerBinding
import app.ui2.levelBadgeText
import app.ui2.mapResponse
import app.ui2.logDebug as noOpPairD
import app.ui2.onClick
import app.ui2.playGiftAnimation
import app.ui2.runAsync
import app.ui2.hideView as setVisibleOrGone
import app.ui2.showBuyCoinTip
import app.ui2.showCustomDialog as showDialog
import app.ui2.showError as showErrorMessage
import app.ui2.showRemindDialog as showRemindTip
import app.ui2.showView
import app.ui2.showWinLuckPopup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvelix.tm.R
import com.renvelix.tm.entity.BalanceChange
import com.renvelix.tm.entity.Gift
import com.renvelix.tm.entity.NamedNumber
import com.renvelix.tm.entity.RemindItem
import com.renvelix.tm.entity.User
import com.renvelix.tm.ui.mine.coin.BuyCoinActivity
import com.renvelix.tm.ui.party.audio.luck.LuckGiftDetailActivity
import com.renvelix.tm.view.dialog.customdialog.CommonTipDialog
import gift.GiftPopupMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import toast.showToast
import toast.showToast as toast
import app.ui.setBackgroundRes
import app.ui.setImageRes
import style.setTextColorRes

/**
 * type 1 selects one set of colours and images, and any other value, null included, selects the
 * other. showTarget adds a settle call after each successful send. A nonzero initialTab makes the
 * tabs jump to that index once the groups have loaded.
 */
class GiftSheetDialog(
    activityContext: Context,
    private val user: User?,
    private val type: Int? = 1,
    private val showTarget: Boolean = false,
    private val initialTab: Int = 0,
) : BottomSheetDialog(activityContext, R.style.BottomSheetDialog) {
    /**
     * The constructor's context is kept as given and used to start the luck detail activity and
     * the win popup. Other calls use the dialog's getContext().
     */
    private val context: Context = activityContext
    /**
     * Stays null until fetchHellos answers, and pickGift and getCurrentGift return early while it
     * is null, so pressing send before loading does nothing.
     */
    private var pagerAdapter: GiftGroupAdapter? = null
    /**
     * Its num is the chosen quantity: it starts at 1 and is replaced by the popup menu choice. It
     * multiplies both the backpack stock check and the coin total.
     */
    private var defaultGift: NamedNumber = NamedNumber(1, "一心一意")
    private var binding: TabPagerBinding? = null

    init {
        // Paired with the unregister in dismiss.
        EventBus.getDefault().register(this)
        val inflate = TabPagerBinding.inflate(LayoutInflater.from(getContext()))
        setContentView(inflate.root)
        binding = inflate
        window?.setBackgroundDrawable(null)
        // If the parent is null or not a ViewGroup, the cast throws and the exception is
        // swallowed, leaving the parent background as it was.
        try {
            val parent = binding?.root?.parent
            (parent as ViewGroup).setBackgroundRes(0)
        } catch (ignoredException: Exception) {
        }
        // Must run after binding is assigned, because every view lookup in it goes through
        // binding.
        applyTheme()
    }

    /**
     * Checks the selected gift and passes it on with 1 for a backpack gift
     * or 0 for a gift paid with coins.
     */
    private fun pickGift(p: (Gift, Int) -> Unit) {
        val giftGroupAdapter = this.pagerAdapter ?: return
        val giftGroups = giftGroupAdapter.giftGroups ?: return
        // With no pager the index falls back to -1, and getOrNull then yields null, so the method
        // returns quietly.
        val gift = giftGroups.getOrNull(binding?.viewPager?.currentItem ?: -1) ?: return
        // This check runs before the null-user check, so a sweet gift with no user shows tip
        // dialog 6 rather than the reminder.
        if (gift.isSweetGift) {
            val user = this.user
            if (user == null || !user.canSweetGift()) {
                getContext().showDialog(CommonTipDialog(getContext(), 6))
                return
            }
        }
        if (this.user == null) {
            getContext().showRemindTip(RemindItem("还没有选择用户", yesText = "确定")) { }
            return
        }
        val currentGift: Gift? = getCurrentGift()
        if (currentGift != null) {
            if (gift.isPackageGift) {
                // Example: with 3 in the backpack and a quantity of 5, the toast is shown; with 5
                // in the backpack, the gift is sent as type 1.
                if (currentGift.num >= this.defaultGift.num) {
                    p(currentGift, 1)
                } else {
                    showToast("背包礼物数量不足，请重新选择数量", 1)
                }
            } else if (UserResourceStore.resources.coin >= currentGift.coin * this.defaultGift.num) {
                p(currentGift, 0)
            } else {
                showBuyCoinTip()
            }
        } else {
            toast("请选择礼物")
        }
    }

    private fun getCurrentGift(): Gift? {
        val giftGroupAdapter = this.pagerAdapter ?: return null
        val currentItem = binding?.viewPager?.currentItem
        // The pager's current page index is passed to findGiftById, and the result is null while
        // there is no adapter.
        return giftGroupAdapter.findGiftById(currentItem)
    }

    /**
     * A used card takes one off that gift's count. The luck popup appears only when bonus_coin is
     * nonzero or double_card is non-empty.
     */
    private fun onSendResponse(balance: BalanceChange) {
        val usedCard = balance.used_card
        if (usedCard != null) {
            this.pagerAdapter?.consumeGift(usedCard.gift_id, 1)
        }
        if (balance.bonus_coin == 0) {
            val doubleCard = balance.double_card
            if (doubleCard.isNullOrEmpty()) {
                return
            }
        }
        showWinLuckPopup(this.context, balance)
    }

    private fun onSendError(obj: Throwable) {
        showErrorMessage(obj, "赠送礼物失败")
        // Any send failure closes the whole dialog after the message.
        dismiss()
    }

    private fun onLuckTabSelected() {
        // onNormalTabSelected reverses this, hiding the icon and replacing its click with a no-op.
        binding?.iconImage?.let { it.showView() }
        binding?.iconImage?.let {
            it.onClick {
                LuckGiftDetailActivity.COMPANION.start(this.context)
            }
        }
    }

    /**
     * i is the send type, 1 for backpack and 0 for coins. The total sent is gift.coin × num, e.g.
     * 10 × 5 = 50, and a null user becomes id 0.
     */
    private fun sendGift(gift: Gift, i: Int) {
        // A backpack send takes the quantity from defaultGift. A coin send takes gift.num, which
        // the send button has already set to the chosen quantity on a copy.
        val num: Int =
            if (i == 1) this.defaultGift.num else gift.num
        mapResponse(
            ApiClient.messageApi.sendGift(
                gift.gift_id,
                num,
                gift.coin * num,
                this.user?.id ?: 0,
                i
            )
        ).subscribe({ response ->
            UserResourceStore.applyResourceChange(response, this.user?.id)
            runAsync {
                if (i == 1) {
                    noOpPairD("赠送的是背包礼物，刷新")
                    // Example: 5 in stock, 2 sent, leaves 3, which is written back to the adapter
                    // at the current page.
                    gift.num = gift.num - this.defaultGift.num
                    noOpPairD("赠送的是背包礼物，刷新【" + gift.num + "】")

                    this.pagerAdapter?.updateGift(binding?.viewPager?.currentItem, gift)
                }
            }
            // A copy carries the sent count to the animation without touching the gift's stored
            // stock.
            val giftCopy: Gift = gift.copy()
            giftCopy.num = num
            playGiftAnimation(giftCopy)
            runAsync {
                this.onSendResponse(response)
            }

            // Runs only after a success, and refreshRoomResult skips the call unless both id and
            // nick are present.
            if (this.showTarget) refreshRoomResult(this.user?.id, this.user?.nick)
        }, { p1: Throwable ->
            this.onSendError(p1)
        })
    }

    private fun refreshRoomResult(num: Int?, str: String?) {
        if (num != null && str != null) {
            // Both callbacks are empty, so the result and any failure are ignored.
            mapResponse(ApiClient.messageApi.settleHistoryPoints(num, str))
                .subscribe({ }, { })
        }
    }

    private fun onNormalTabSelected() {
        binding?.iconImage?.let { it.setVisibleOrGone() }
        binding?.iconImage?.let {
            it.onClick { }
        }
    }

    /**
     * The preset list depends on whether tab index 1 is current. The second callback stores the
     * chosen preset as defaultGift and shows its number. The first callback restores the plain
     * arrow image.
     */
    private fun onGiftSelectorClicked() {
        val badgeImage = binding?.badgeImage
        if (badgeImage != null) {
            GiftPopupMenu(
                getContext(),
                if (binding?.tabLayout?.currentTab == 1) HelloRepository.INSTANCE.getSecondaryPresets() else HelloRepository.INSTANCE.getHelloPresets(),
                {
                    val image = binding?.badgeImage
                    if (image != null) {
                        image.setImageRes(
                            (if (this.type != 1) R.mipmap.rose_js_right else R.mipmap.rose_jiajia_right)
                        )
                    }
                },
                { hello: NamedNumber ->
                    this.defaultGift = hello
                    val nameText = binding?.nameText
                    if (nameText != null) {
                        nameText.setText(hello.num.toString())
                    }
                }).show(badgeImage, 1, 0)
        }
        // Once the menu is shown, the arrow switches to its up variant. If badgeImage is null,
        // nothing is shown and nothing is changed.
        val upImage = binding?.badgeImage ?: return
        upImage.setImageRes(
            (if (this.type != 1) R.mipmap.rose_js_right_up else R.mipmap.rose_jiajia_right_up)
        )
    }

    /**
     * Called from the constructor. The styling applies at once, while the pager, tabs and page
     * listener are set up only in the fetchHellos callback.
     */
    fun applyTheme() {
        val contentLayout = binding?.contentLayout
        if (contentLayout != null) {
            contentLayout.setBackgroundRes((
                        if (type != 1) R.drawable.gift_list_bg else R.drawable.bg_gift_list_jiajia
                        )
            )
        }
        val indicatorTabs = binding?.tabLayout
        if (indicatorTabs != null) {
            indicatorTabs.setIndicatorColor(
                (if (type != 1) getContext().resources.getColor(R.color.color_42AFFB) else getContext().resources.getColor(
                    R.color.color_F2B605
                ))
            )
        }
        val selectTabs = binding?.tabLayout
        if (selectTabs != null) {
            selectTabs.setTextSelectColor(
                (if (type != 1) getContext().resources.getColor(R.color.color_99FFE3) else getContext().resources.getColor(
                    R.color.color_F2B605
                ))
            )
        }
        val unselectTabs = binding?.tabLayout
        if (unselectTabs != null) {
            unselectTabs.setTextUnselectColor(
                (if (type != 1) getContext().resources.getColor(R.color.color_99FFFF) else getContext().resources.getColor(
                    R.color.color_FFC107
                ))
            )
        }
        val nameText = binding?.nameText
        if (nameText != null) {
            nameText.setTextColor(
                (if (type != 1) getContext().resources.getColor(R.color.color_99FFE3) else getContext().resources.getColor(
                    R.color.color_FF9631
                ))
            )
        }
        val headerLayout = binding?.headerLayout
        if (headerLayout != null) {
            headerLayout.setBackgroundRes(
                (
                        if (type != 1) R.drawable.gift_js_bg else R.drawable.gift_layout_bg_jiajia
                        )
            )
        }
        val badgeImage = binding?.badgeImage
        if (badgeImage != null) {
            badgeImage.setImageRes((
                        if (type != 1) R.mipmap.rose_js_right else R.mipmap.rose_jiajia_right
                        )
            )
        }
        HelloRepository.INSTANCE.fetchHellos { hellos ->
            binding?.viewPager?.setOffscreenPageLimit(hellos.size)
            pagerAdapter = GiftGroupAdapter(getContext(), hellos, type)
            binding?.viewPager?.setAdapter(pagerAdapter)
            val tabLayout = binding?.tabLayout
            if (tabLayout != null) {
                // The tab titles are the group names, in the same order as the pages.
                val titles = arrayOfNulls<String>(hellos.size)
                var i = 0
                val length = titles.size
                while (i < length) {
                    titles[i] = hellos[i].name
                    i++
                }
                tabLayout.setViewPager(binding?.viewPager, titles)
            }
            binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(i: Int) {
                    // The luck icon and the backpack refresh are chosen by comparing the tab's
                    // title text, so only exact matches of these titles trigger them.
                    if (binding?.tabLayout?.getTitleView(i)?.text == "幸运礼物") {
                        onLuckTabSelected()
                    } else {
                        onNormalTabSelected()
                    }
                    if (binding?.tabLayout?.getTitleView(i)?.text == "背包") {
                        // The backpack contents are fetched again each time that tab is selected.
                        HelloRepository.INSTANCE.fetchGifts { gifts: List<Gift> ->
                            pagerAdapter?.replacePackageGifts(gifts)
                        }
                    }
                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                }

                override fun onPageScrollStateChanged(p0: Int) {
                }
            })
            if (this.initialTab != 0) {
                // Give the tabs time to lay out before jumping to the requested one.
                GlobalScope.launch(Dispatchers.Main) {
                    // Launched on the main dispatcher and waits 500 ms before setting the tab with
                    // animation.
                    delay(500)
                    binding?.tabLayout?.setCurrentTab(initialTab, true)
                }
            }
        }
        val subtitleText = binding?.subtitleText
        if (subtitleText != null) {
            subtitleText.setTextColorRes((
                        if (type != 1) R.color.color_99FFE3 else R.color.color_BBEEFF
                        )
            )
        }
        val coinText = binding?.subtitleText
        if (coinText != null) {
            val coin = UserResourceStore.resources.coin
            // Shows the current coin balance from UserResourceStore, formatted by levelBadgeText
            // with 16.
            coinText.setText(coin.levelBadgeText(getContext(), 16))
        }
        binding?.titleText?.let {
            it.onClick {
                // Tapping the title opens the coin purchase screen.
                BuyCoinActivity.start(getContext())
            }
        }
        binding?.infoPanel?.let {
            it.onClick {
                // Opens the quantity preset menu.
                onGiftSelectorClicked()
            }
        }
        binding?.detailText?.let {
            it.onClick {
                runAsync {
                    // A backpack gift is passed on unchanged, while a coin gift is copied with num
                    // set to the chosen quantity. This makes sendGift's num equal that quantity in
                    // both cases.
                    pickGift { gift, sendType ->
                        if (sendType == 1) {
                            sendGift(gift, sendType)
                        } else {
                            val giftCopy: Gift = gift.copy()
                            giftCopy.num = defaultGift.num
                            sendGift(giftCopy, sendType)
                        }
                    }
                }
            }
        }
    }

    override fun dismiss() {
        // super.dismiss runs first, then the dialog stops receiving resource events.
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The event's contents are not read; the handler reads the coin from UserResourceStore again.
     * Under EventBus's default mode it runs on the posting thread.
     */
    @Subscribe
    fun userResourceEvent(event: UserResourceChangedEvent) {
        val coinText = binding?.subtitleText ?: return
        val coin = UserResourceStore.resources.coin
        coinText.setText(coin.levelBadgeText(getContext(), 16))
    }
}
