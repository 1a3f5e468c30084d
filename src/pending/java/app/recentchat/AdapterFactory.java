package app.recentchat;

import c7.a_2;

import d7.m_2;

/**
 * Each invoke returns a new RecentChatAdapter. RecentChatFragment hands this to its adapter field.
 */
final class AdapterFactory extends m_2<RecentChatAdapter> implements a_2<RecentChatAdapter> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    AdapterFactory() {
        super(0);
    }

    @Override
    public final RecentChatAdapter invoke() {
        return new RecentChatAdapter();
    }
}
