/*
 * Holds two task lists, read from JSON keys newer_task and daily_task. Each starts as an empty
 * list rather than null.
 */
package com.renvelix.tm.entity;

import kotlin.collections.CollectionsKt;
import java.util.List;
import com.google.gson.annotations.SerializedName;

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
