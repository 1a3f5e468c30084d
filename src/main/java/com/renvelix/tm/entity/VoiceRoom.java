/*
 * Describes a voice room as Gson reads it from keys including room_id, image_url, user_count,
 * touch_status, week_star and nick_name. Every field has a getter, but only id, roomId, theme,
 * name and notice have setters. The other fields are final, so those values change only by
 * building a new room. isLike and isWeekStar turn the int flags into booleans, and the class is
 * not final, so subclasses may extend it.
 */
package com.renvelix.tm.entity;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class VoiceRoom {
    private long id;
    @SerializedName(value = "room_id")
    private String roomId;
    private final long createTime;
    private int theme;
    private String name;
    private String notice;
    @SerializedName(value = "image_url")
    private final String image;
    @SerializedName(value = "user_count")
    private final int userCount;
    /**
     * Flag read by isLike; only 1 means liked.
     */
    @SerializedName(value = "touch_status")
    private final int liked;
    @SerializedName(value = "week_star")
    private final int weekStar;
    @SerializedName(value = "nick_name")
    private final String userNickname;

    public VoiceRoom() {
        // 2047 sets all eleven mask bits (1 through 1024), so every argument is replaced: numbers
        // become 0 and all strings, userNickname included, become empty.
        this(0, null, 0, 0, null, null, null, 0, 0, 0, null, 2047, null);
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final int getLiked() {
        return this.liked;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNotice() {
        return this.notice;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    public final int getTheme() {
        return this.theme;
    }

    public final int getUserCount() {
        return this.userCount;
    }

    public final String getUserNickname() {
        return this.userNickname;
    }

    public final int getWeekStar() {
        return this.weekStar;
    }

    public final boolean isLike() {
        return this.liked == 1;
    }

    /**
     * Only weekStar == 1 gives true; any other value, e.g. 0 or 2, gives false.
     */
    public final boolean isWeekStar() {
        return this.weekStar == 1;
    }

    public final void setId(long id) {
        this.id = id;
    }


    /**
     * These setters keep the constructor's non-null rule for name, notice and roomId, while id and
     * theme take any value.
     */
    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNotice(String notice) {
        Intrinsics.checkNotNullParameter(notice, "<set-?>");
        this.notice = notice;
    }

    public final void setRoomId(String roomId) {
        Intrinsics.checkNotNullParameter(roomId, "<set-?>");
        this.roomId = roomId;
    }

    public final void setTheme(int theme) {
        this.theme = theme;
    }

    /**
     * Rejects null roomId, name, notice and image but accepts a null userNickname, so
     * getUserNickname may return null when this constructor is used directly.
     */
    public VoiceRoom(long id, String roomId, long createTime, int theme, String name, String notice, String image, int userCount, int liked, int weekStar, String userNickname) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(notice, "notice");
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = id;
        this.roomId = roomId;
        this.createTime = createTime;
        this.theme = theme;
        this.name = name;
        this.notice = notice;
        this.image = image;
        this.userCount = userCount;
        this.liked = liked;
        this.weekStar = weekStar;
        this.userNickname = userNickname;
    }

    // Each bit set in mask replaces the matching argument with its default
    public VoiceRoom(long id, String roomId, long createTime, int theme, String name, String notice, String image, int userCount, int liked, int weekStar, String userNickname, int mask, DefaultConstructorMarker marker) {
        // E.g. mask 3 defaults id to 0 and roomId to an empty string and keeps the rest, while
        // mask 512 zeroes only weekStar.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : roomId, (mask & 4) == 0 ? createTime : 0L, (mask & 8) != 0 ? 0 : theme, (mask & 16) != 0 ? "" : name, (mask & 32) != 0 ? "" : notice, (mask & 64) != 0 ? "" : image, (mask & 128) != 0 ? 0 : userCount, (mask & 256) != 0 ? 0 : liked, (mask & 512) == 0 ? weekStar : 0, (mask & 1024) != 0 ? "" : userNickname);
    }
}
