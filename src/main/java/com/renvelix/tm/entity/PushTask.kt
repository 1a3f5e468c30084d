/*
 * Mutable data holder for the reward task details carried in a push notification's task field.
 */
package com.renvelix.tm.entity

data class PushTask(
        var reward_type: String? = null,//1:任务奖励 2:抽奖奖励
        var task_id: String = "",
        var task_type: Int = 0,
        var coin: Int? = null,
        var integration: Int? = null,
        var auto_open:Boolean? = null
)
