/*
 * Serves pre-built fragments by index from an array that is held, not copied.
 */
package chat.menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages over a fixed array of fragments. The pages hear setUserVisibleHint, which BaseFragment's
 * lazy loading relies on.
 */
@Suppress("DEPRECATION")
class FeedPagerAdapter(fm: FragmentManager, private val fragments: Array<out Fragment>) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int = fragments.size

    /**
     * An index outside the array throws; getCount keeps the pager within it.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
