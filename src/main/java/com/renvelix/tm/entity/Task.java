/*
 * Describes one task with an id, a type, a title, content, optional coin and integration amounts,
 * a status, total and completed counts, and an icon. Only status can change after construction.
 * The main constructor requires a non-null id, title and content. The masked constructor and the
 * no-argument constructor reach that requirement by first replacing defaulted strings with "".
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Task {
    private final String task_id;
    private final int task_type;
    private final String title;
    private final String content;
    private final Integer coin;
    private final Double integration;
    private int status;
    private final int total;
    private final int completed;
    private final String icon;

    public Task() {
        // Mask 1023 sets all ten low bits. The null task_id, title and content are therefore
        // replaced with "" before the non-null checks run, numbers become 0, and coin, integration
        // and icon stay null.
        this(null, 0, null, null, null, null, 0, 0, 0, null, 1023, null);
    }

    public final Integer getCoin() {
        return coin;
    }

    public final int getCompleted() {
        return completed;
    }

    public final String getContent() {
        return content;
    }

    public final String getIcon() {
        return icon;
    }

    public final Double getIntegration() {
        return integration;
    }

    public final int getStatus() {
        return status;
    }

    public final String getTask_id() {
        return task_id;
    }

    public final int getTask_type() {
        return task_type;
    }

    public final String getTitle() {
        return title;
    }

    public final int getTotal() {
        return total;
    }

    public final void setStatus(int value) {
        status = value;
    }

    public Task(String task_id, int task_type, String title, String content, Integer coin, Double integration, int status, int total, int completed, String icon) {
        // Any of these three set to null throws here. Coin, integration and icon are not checked
        // and may be null.
        Intrinsics.checkNotNullParameter(task_id, "task_id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.task_id = task_id;
        this.task_type = task_type;
        this.title = title;
        this.content = content;
        this.coin = coin;
        this.integration = integration;
        this.status = status;
        this.total = total;
        this.completed = completed;
        this.icon = icon;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Task(String task_id, int task_type, String title, String content, Integer coin, Double integration, int status, int total, int completed, String icon, int mask, DefaultConstructorMarker marker) {
        // The default order matches the parameter order, bit 1 through bit 512. For example, mask
        // 6 replaces task_type with 0 and title with "".
        this((mask & 1) != 0 ? "" : task_id, (mask & 2) != 0 ? 0 : task_type, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : content, (mask & 16) != 0 ? null : coin, (mask & 32) != 0 ? null : integration, (mask & 64) != 0 ? 0 : status, (mask & 128) != 0 ? 0 : total, (mask & 256) != 0 ? 0 : completed, (mask & 512) != 0 ? null : icon);
    }
}
