/*
 * Immutable description of an available app update: text, download link, version string, a force
 * flag, an audit flag and an int voice_room value, all set once in the constructor and read
 * through getters. content, url and version must be non-null even when built through the mask
 * constructor, which can only default the last two values.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * App更新对象
 * @param content 更新内容
 * @param url 下载地址
 * @param renewal 是否强更
 */
public final class UpdateInfo {
    private final String content;
    private final boolean renewal;
    private final String url;
    private final String version;
    /**是否为审核版本*/
    private final boolean isAudit;
    /**
     * Stored and returned without interpretation; no method here derives anything from it.
     */
    private final int voice_room;

    public UpdateInfo(String content, String url, boolean renewal, String version, boolean isAudit, int voiceRoom) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(version, "version");
        this.content = content;
        this.url = url;
        this.renewal = renewal;
        this.version = version;
        this.isAudit = isAudit;
        this.voice_room = voiceRoom;
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean getRenewal() {
        return this.renewal;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVersion() {
        return this.version;
    }

    /**是否为审核版本*/
    public final boolean isAudit() {
        return this.isAudit;
    }

    public final int getVoice_room() {
        return this.voice_room;
    }

    // Bits 16 and 32 of mask make isAudit and voiceRoom take their defaults
    public UpdateInfo(String content, String url, boolean renewal, String version, boolean isAudit, int voiceRoom, int mask, DefaultConstructorMarker marker) {
        // E.g. mask 48 sets both bits, giving isAudit false and voiceRoom 0, while mask 0 keeps
        // every argument.
        this(content, url, renewal, version, (mask & 16) != 0 ? false : isAudit, (mask & 32) != 0 ? 0 : voiceRoom);
    }
}
