/*
 * Builds the message tab's pager: three child fragments under tabs named by TITLES, plus an
 * actions button that opens the conversation-action popup. The child fragment manager owns the
 * pages, so they live and are restored along with this fragment.
 */
package message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.conversation.ConversationListFragment;
import app.recentchat.RecentChatFragment;
import app.ui2.PopupDialogs;

import chat.ChatListFragment;

import com.google.android.material.tabs.TabLayout;
import com.renvelix.tm.R;

/**
 * The message tab of the main screen: its lists under one row of tabs, the IM conversations first,
 * then the call records and the users chatted with recently.
 */
public final class MessageFragment extends Fragment {
    public static final Companion Companion = new Companion();
    private static final String[] TITLES = {"消息", "通话记录", "最近聊天"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewPager pager = view.findViewById(R.id.message_pager);
        // A limit of three keeps every page alive once created, so switching tabs never rebuilds a
        // list.
        pager.setOffscreenPageLimit(TITLES.length);
        // The lists load lazily on setUserVisibleHint (see BaseFragment), so the adapter keeps that behaviour.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the manager has no fragment for that page yet, such as on
                // first display; after a restore, the existing fragments are reused.
                switch (position) {
                    case 0:
                        return ConversationListFragment.Companion.newInstance();
                    case 1:
                        return ChatListFragment.Companion.create();
                    default:
                        return RecentChatFragment.Companion.create();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // These titles become the tab labels through setupWithViewPager.
                return TITLES[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.message_tabs)).setupWithViewPager(pager);
        // The conversation list's actions: mark all read, batch delete.
        view.findViewById(R.id.msg_actions).setOnClickListener(v -> PopupDialogs.showConversationActionPopup(getContext()));
    }

    /**
     * Lets callers write MessageFragment.Companion.newInstance(), the form a Kotlin companion
     * object gives.
     */
    public static final class Companion {
        private Companion() {
        }

        public MessageFragment newInstance() {
            return new MessageFragment();
        }
    }
}
