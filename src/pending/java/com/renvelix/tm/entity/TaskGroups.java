package com.renvelix.tm.entity;

import R6.CollectionsKt;
import java.util.List;
import l3.SerializedName;

/**
 * Both lists start empty rather than null. They are (de)serialized under the names "newer_task"
 * and "daily_task".
 */
public final class TaskGroups {
    @SerializedName("newer_task")
    private final List<Task> newTask = CollectionsKt.emptyList();
    @SerializedName("daily_task")
    private final List<Task> dayTask = CollectionsKt.emptyList();

    public final List<Task> getDayTask() {
        return dayTask;
    }

    public final List<Task> getNewTask() {
        return newTask;
    }
}
