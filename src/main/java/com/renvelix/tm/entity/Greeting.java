/*
 * Holds a greeting with an id, a required content string, a type read from the JSON key
 * greet_type, and a duration. All of them are fixed at construction.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Greeting {
    private final int id;
    private final String content;
    @SerializedName("greet_type")
    private final int type;
    private final int duration;

    public Greeting(int id, String content, int type, int duration) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.content = content;
        this.type = type;
        this.duration = duration;
    }

    public final String getContent() {
        return content;
    }

    public final int getDuration() {
        return duration;
    }

    public final int getId() {
        return id;
    }

    public final int getType() {
        return type;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Greeting(int id, String content, int type, int duration, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is tested, so only duration can be defaulted, and it defaults to 0. Content
        // is always passed through and must still be non-null.
        this(id, content, type, (mask & 8) != 0 ? 0 : duration);
    }
}
