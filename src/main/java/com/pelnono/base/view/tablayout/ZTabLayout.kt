/*
 * Lays out tabs in a horizontal row, keeps one marked as selected and can keep a ViewPager on the
 * matching page. setCustomView takes caller views and setData builds a BaseTabView per title. Both
 * add each tab to the tabs list and attach a click handler that notifies onTabListener, moves the
 * selection and changes the pager page. selectTab and setPosition call into each tab by index, so
 * they only act after tabs are added.
 */
package com.pelnono.base.view.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.ui2.onClick as launchOnView

class ZTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The tab currently shown as selected; each click handler deselects it before replacing it.
     */
    private var selectedTab: TabSelectable? = null
    private val tabs = arrayListOf<TabSelectable>()

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }

    fun <T> setCustomView(
        views: List<T>,
        viewPager: ViewPager?,
        position: Int
    ) where T : View, T : TabSelectable {
        // Only the tab whose index equals position starts selected; a position outside the list
        // leaves every tab deselected and the pager unchanged.
        views.forEachIndexed { index, view ->
            if (index == position) {
                view.select()
                selectedTab = view
                viewPager?.setCurrentItem(index)
            } else {
                view.deselect()
            }
            addView(view)
            view.launchOnView {
                onTabListener?.invoke(index)
                selectedTab?.deselect()
                selectedTab = view
                selectedTab?.select()
                viewPager?.setCurrentItem(index)
            }
            this.tabs.add(view)
        }
    }

    fun setData(titles: List<String>, viewPager: ViewPager) {
        titles.forEachIndexed { index, title ->
            val v = BaseTabView(context).apply {
                text = title
                if (index == 0) {
                    select()
                    selectedTab = this
                } else
                    deselect()
            }
            v.launchOnView {
                onTabListener?.invoke(index)
                viewPager.setCurrentItem(index)
                selectedTab?.deselect()
                selectedTab = v
                selectedTab?.select()
            }
            tabs.add(v)
            addView(v)
        }
    }

    fun selectTab(index: Int) {
        if (index in 0 until tabs.size) {
            tabs[index].click()
        }
    }

    var onTabListener: ((Int) -> Unit)? = null

    /** Shows the badge icon of the tab at index; indices outside the tabs are ignored. */
    fun showBadge(index: Int) {
        tabs.getOrNull(index)?.showIcon()
    }

    /**
     * Indexes children rather than the tabs list, so it lines up with selectTab only while the
     * tabs are the only children, in the order they were added; a missing child is ignored.
     */
    fun setPosition(position: Int) {
        getChildAt(position)?.performClick()
    }
}
