/*
 * Callback handed to the topic picker dialog: given the chosen topic list, it replaces the topics
 * in the activity's topic group. It reaches the binding through FeedPublishActivity.bindingOf and
 * does nothing if the binding or group is missing. invoke casts its argument to a topic list and
 * returns Unit.
 */
package com.renvelix.tm.ui.feed.publish;

import kotlin.Unit;

import app.ui.binding.TopicSearchBinding;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.entity.Topic;
import com.renvelix.tm.view.topic.TopicGroupView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class TopicSelectionCallback extends Lambda implements Function1 {

    final FeedPublishActivity activity;

    public final void applyTopics(List<Topic> topics) {
        Intrinsics.checkNotNullParameter(topics, "it");
        TopicSearchBinding binding = FeedPublishActivity.bindingOf(activity);
        if (binding != null) {
            TopicGroupView topicGroup = binding.topicGroup;
            if (topicGroup != null) {
                topicGroup.setTopics(topics);
            }
        }
    }

    @Override
    public Object invoke(Object p1) {
        applyTopics((List<Topic>) p1);
        return Unit.INSTANCE;
    }

    TopicSelectionCallback(FeedPublishActivity activity) {
        super(1);
        this.activity = activity;
    }
}
