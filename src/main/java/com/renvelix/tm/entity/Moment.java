/*
 * Holds one immutable feed entry. The author comes from the JSON key type, the medium from photo
 * and the time from create_time. Content is required, while medium may be null.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Moment {
    @SerializedName("type")
    private final int author;
    private final String content;
    @SerializedName("photo")
    private final String medium;
    @SerializedName("create_time")
    private final long time;

    public Moment(int author, String content, String medium, long time) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.author = author;
        this.content = content;
        this.medium = medium;
        this.time = time;
    }

    public final int getAuthor() {
        return author;
    }

    public final String getContent() {
        return content;
    }

    public final String getMedium() {
        return medium;
    }

    public final long getTime() {
        return time;
    }
}
