/*
 * Opens TopicActivity for the topic returned by the topic-head request in handleTopicPush, using
 * the context given at construction.
 */
package com.renvelix.tm.ui.container;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.entity.Topic;
import com.renvelix.tm.ui.feed.topic.TopicActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TopicOpenCallback extends Lambda implements Function1 {
    final Context context;

    public final void openTopic(Topic topic) {
        TopicActivity.TopicLauncher launcher = TopicActivity.launcher;
        Context topicContext = this.context;
        // A null topic throws here, so no screen opens.
        Intrinsics.checkNotNull(topic);
        launcher.start(topicContext, topic, null, true);
    }

    @Override
    public Object invoke(Object topic) {
        this.openTopic((Topic) topic);
        return Unit.INSTANCE;
    }

    TopicOpenCallback(Context context) {
        super(1);
        this.context = context;
    }
}
