/*
 * Builds a new RecentChatAdapter on each invoke, so the fragment's lazy field creates its adapter
 * on first use.
 */
package app.recentchat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class AdapterFactory extends Lambda<RecentChatAdapter> implements Function0<RecentChatAdapter> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    AdapterFactory() {
        super(0);
    }

    @Override
    public final RecentChatAdapter invoke() {
        return new RecentChatAdapter();
    }
}
