/*
 * Function0 that builds a new FeedbackListAdapter on each invoke. The feedback list activity
 * passes INSTANCE to a lazy property, so the adapter is created on first use.
 */
package com.renvelix.tm.ui.mine.setting.feedback.list;

import adapter.FeedbackListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the adapter of the feedback list
 */
final class AdapterInitializer extends Lambda<FeedbackListAdapter> implements Function0<FeedbackListAdapter> {
    public static final AdapterInitializer INSTANCE = new AdapterInitializer();

    AdapterInitializer() {
        super(0);
    }

    @Override
    public final FeedbackListAdapter invoke() {
        return new FeedbackListAdapter();
    }
}
