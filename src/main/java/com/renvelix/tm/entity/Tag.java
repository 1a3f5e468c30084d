/*
 * Parcelable name-and-id pair: writeToParcel writes name then tagId, and TagCreator reads them
 * back in that same order to rebuild a Tag. The constructor rejects a null name, so unparcelling
 * data whose string slot holds null throws.
 */
package com.renvelix.tm.entity;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Tag implements Parcelable {
    /**
     * Android finds the Creator through this public static CREATOR field when it reads a Tag from
     * a Parcel.
     */
    public static final Creator<Tag> CREATOR = new TagCreator();
    private final String name;
    private final int tagId;

    public static final class TagCreator implements Creator<Tag> {
        @Override
        public Tag createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must keep the write order; swapping them would misread both values.
            return new Tag(parcel.readString(), parcel.readInt());
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    }

    public Tag(String name, int tagId) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.tagId = tagId;
    }

    public final String getName() {
        return this.name;
    }

    public final int getTagId() {
        return this.tagId;
    }

    // Bit 2 of mask makes tagId default to 0
    public Tag(String name, int tagId, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? 0 : tagId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeInt(this.tagId);
    }
}
