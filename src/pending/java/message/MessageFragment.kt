package message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.conversation.ConversationListFragment
import app.recentchat.RecentChatFragment
import chat.ChatListFragment
import com.google.android.material.tabs.TabLayout
import com.renvelix.tm.R

/**
 * The message tab of the main screen: its lists under one row of tabs, the IM conversations first,
 * then the call records and the users chatted with recently.
 */
class MessageFragment : Fragment() {
    companion object {
        fun newInstance() = MessageFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pages = listOf<Pair<String, () -> Fragment>>(
            "消息" to { ConversationListFragment.Companion.newInstance() },
            "通话记录" to { ChatListFragment.create() },
            "最近聊天" to { RecentChatFragment.Companion.create() },
        )
        val pager = view.findViewById<ViewPager>(R.id.message_pager)
        pager.offscreenPageLimit = pages.size
        // The lists load lazily on setUserVisibleHint (see BaseFragment), so the adapter keeps that behaviour.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount() = pages.size

            override fun getItem(position: Int) = pages[position].second()

            override fun getPageTitle(position: Int) = pages[position].first
        }
        view.findViewById<TabLayout>(R.id.message_tabs).setupWithViewPager(pager)
    }
}
