/*
 * Bottom popup holding two ranking tabs, each backed by a RankTabFragment created with argument 0
 * or 1. onCreate finds its views and hands both fragments to a pager adapter using the host
 * activity's support FragmentManager. It then binds the tab strip with two titles and makes the
 * help image open a MessagePopup whose limit depends on the visible tab. The context must be a
 * FragmentActivity, or the cast in onCreate throws.
 */
package com.renvelix.tm.view.dialog.top

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import chat.menu.FeedPagerAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.lxj.xpopup.core.BottomPopupView
import com.renvelix.tm.R
import com.renvelix.tm.view.ViewPager
import app.ui2.onClick
import rank.ui.RankTabFragment

class UserTopListPopup(context: Context) : BottomPopupView(context) {
    companion object {
    }

    private lateinit var mViewPager: ViewPager
    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mHelpImage: ImageView
    /**
     * Lazy creation builds each fragment once, on first access in onCreate, and reuses it
     * afterward.
     */
    private val hotFragment: RankTabFragment by lazy { RankTabFragment.companion.newInstance(0) }
    private val richFragment: RankTabFragment by lazy { RankTabFragment.companion.newInstance(1) }
    val searchType: Int = 0
    val familyId: Int? = null
    val roomId: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.user_hot_list_pop
    }

    override fun onCreate() {
        super.onCreate()
        mViewPager = findViewById(R.id.viewPager)
        mTabLayout = findViewById(R.id.tabLayout)
        mHelpImage = findViewById(R.id.help_image)
        // 设置ViewPager
        mViewPager.offscreenPageLimit = 2
        // The activity's manager is used rather than a child manager, because this popup is a view
        // and has no fragment of its own.
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val fragments = arrayOf(hotFragment as Fragment, richFragment as Fragment)
        mViewPager.adapter = FeedPagerAdapter(fragmentManager, fragments)
        // 绑定到SlidingTabLayout
        mTabLayout.setViewPager(mViewPager, arrayOf("红人榜", "豪气榜"))

        mHelpImage.onClick {
            // Page 0 opens the help text with limit 1 and any other page with limit 2. Type is 0
            // in both cases, and no content is passed, so MessagePopup always fetches its text.
            if (mViewPager.currentItem == 0) {
                if (context != null) {
                    MessagePopup(context, type = 0, limit = 1).show()
                }
            } else {
                if (context != null) {
                    MessagePopup(context, type = 0, limit = 2).show()
                }
            }
        }
    }

}
