/*
 * Holds one media entry (a cover and image string, an optional cover id, position and status, a
 * type and an is_myself flag) and can be written to an Android Parcel and rebuilt from one. The
 * status, type and is_myself values drive the boolean checks. writeToParcel and createFromParcel
 * must handle the fields in exactly the same order and with the same null markers, or the read
 * values shift into the wrong slots.
 */
package com.renvelix.tm.entity;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItem implements Parcelable {
    /**
     * This is the Parcelable factory that the Android framework looks up to rebuild MediaItem
     * instances from a Parcel.
     */
    public static final Creator<MediaItem> CREATOR = new MediaItemCreator();
    private String cover;
    private String image;
    private final Long cover_id;
    private final Integer position;
    private Integer status;
    private final int type;
    private Integer is_myself;

    public static final class MediaItemCreator implements Creator<MediaItem> {
        @Override
        public final MediaItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments from left to right, so the reads happen in the order
            // writeToParcel wrote them. Each nullable field first reads a 0/1 presence flag and
            // reads its value only when the flag is non-zero.
            return new MediaItem(
                parcel.readString(),
                parcel.readString(), 
                parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), 
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), 
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                parcel.readInt(), 
                parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null
            );
        }

        @Override
        public final MediaItem[] newArray(int size) {
            // Returns an array of the requested size with every slot set to null.
            return new MediaItem[size];
        }
    }

    public MediaItem(String cover, String image, Long cover_id, Integer position, Integer status, int type, Integer is_myself) {
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(image, "image");
        this.cover = cover;
        this.image = image;
        this.cover_id = cover_id;
        this.position = position;
        this.status = status;
        this.type = type;
        this.is_myself = is_myself;
    }

    public final String getCover() {
        return cover;
    }

    public final Long getCover_id() {
        return cover_id;
    }

    public final String getImage() {
        return image;
    }

    public final Integer getPosition() {
        return position;
    }

    public final Integer getStatus() {
        return status;
    }

    public final int getType() {
        return type;
    }

    /**
     * This returns true for status 2 or 3. A null status makes this and the other status checks
     * all false.
     */
    public final boolean isNoPass() {
        Integer currentStatus = status;
        return (currentStatus != null && currentStatus == 2) || (currentStatus != null && currentStatus == 3);
    }

    /**
     * This returns true only for status 0, and status 1 is the one isWait checks.
     */
    public final boolean isPass() {
        return status != null && status == 0;
    }

    /**
     * This returns true only when is_myself equals 1, so null or any other value counts as false.
     */
    public final boolean isReal() {
        return is_myself != null && is_myself == 1;
    }

    /**
     * Type 1 marks a video, and the default type 0 from the masked constructor does not.
     */
    public final boolean isVideo() {
        return type == 1;
    }

    public final boolean isWait() {
        return status != null && status == 1;
    }

    public final Integer is_myself() {
        return is_myself;
    }

    public final void setCover(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        cover = value;
    }

    public final void setImage(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        image = value;
    }

    public final void setStatus(Integer value) {
        status = value;
    }

    public final void set_myself(Integer value) {
        is_myself = value;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MediaItem(String cover, String image, Long cover_id, Integer position, Integer status, int type, Integer is_myself, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested, so cover is always passed through and still has to be non-null.
        // Image defaults to an empty string, type defaults to 0, and the other fields default to
        // null.
        this(cover, (mask & 2) != 0 ? "" : image, (mask & 4) != 0 ? null : cover_id, (mask & 8) != 0 ? null : position, (mask & 16) != 0 ? null : status, (mask & 32) != 0 ? 0 : type, (mask & 64) != 0 ? null : is_myself);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Cover and image go first as plain strings. They need no presence flag because the
        // constructor and setters keep them non-null.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(cover);
        parcel.writeString(image);
        // Each nullable field is written as a 0 flag alone when it is null, or as a 1 flag
        // followed by its value. For example, a null position with status 1 writes 0, then 1, 1.
        if (cover_id == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(cover_id);
        }
        if (position == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(position);
        }
        if (status == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(status);
        }
        // Type is a primitive and can never be null, so it is written with no presence flag, and
        // createFromParcel reads it as a single int.
        parcel.writeInt(type);
        if (is_myself == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(is_myself);
        }
    }
}
