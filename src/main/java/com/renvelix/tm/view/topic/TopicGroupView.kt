package com.renvelix.tm.view.topic

import android.content.Context
import android.util.AttributeSet
import com.nex3z.flowlayout.FlowLayout
import com.renvelix.tm.entity.Topic
import app.ui2.setClickAction as clickWithTrigger

/**
 * Each topic view takes its mode from type when it is created, so set type before adding topics.
 * Changing it later leaves existing views as they are.
 */
class TopicGroupView (
    context: Context?, attrs: AttributeSet?,
) : FlowLayout(context, attrs) {

    val topicList = ArrayList<Topic>()

    var type = 0
    var action:((Topic)->Unit)? = null

    var deleteAction:((Topic)->Unit)? = null

    fun addTopics(list: List<Topic>?) {
        list?.let {

            topicList.addAll(list)
            list.forEach { topic ->

                val de = TopicView(context, type = type).setTitle(topic.name)
                de.clickWithTrigger {
                    action?.invoke(topic)
                }

                // type 1 lets each topic be removed through its delete button
                if ( type == 1 ){
                    // The callback runs before the topic leaves topicList and its view is removed.
                    de.mDeleteAction = {
                        deleteAction?.invoke(topic)
                        topicList.remove(topic)
                        removeView(de)
                    }
                }
                addView(de)

            }
        }

    }

    fun setTopics(list:List<Topic>?) {
        // Both the list and the views are cleared first, so only the given topics
        // remain afterwards.
        topicList.clear()
        removeAllViews()
        addTopics(list)
    }
}
