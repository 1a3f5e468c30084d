/*
 * Lays out one TopicView per topic in a flowing layout and keeps topicList in step with the views
 * shown. setTopics replaces everything, while addTopics appends. The type value is passed to each
 * new TopicView, and a type of 1 turns on deletion for each topic.
 */
package com.renvelix.tm.view

import android.content.Context
import android.util.AttributeSet
import com.nex3z.flowlayout.FlowLayout
import com.renvelix.tm.entity.Topic
import com.renvelix.tm.view.topic.TopicView
import app.ui2.onClick

class TopicGroupView : FlowLayout{
    var action : ((Topic)->Unit)? = null
    var deleteAction : ((Topic)->Unit)? = null
    var type = 0
    val topicList = arrayListOf<Topic>()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setTopics(topics : List<Topic>?){
        topicList.clear()
        removeAllViews()
        addTopics(topics)
    }

    fun addTopics(topics : List<Topic>?){
        topics?.let {
            topicList.addAll(it)
            it.forEach { topic ->
                TopicView(context,null,0,type).setTitle(topic.name).run {
                    //点击回调
                    this.onClick {
                        action?.invoke(topic)
                    }
                    //回调删除
                    if (type == 1){
                        // In type 1, deletion calls deleteAction and then removes the topic from
                        // topicList and its view from the layout. The type must be set before
                        // topics are added, because it is read when each view is made.
                        mDeleteAction = {
                            deleteAction?.invoke(topic)
                            topicList.remove(topic)
                            this@TopicGroupView.removeView(this)
                        }
                    }
                    this@TopicGroupView.addView(this)
                }
            }
        }
    }
}
