/*
 * Immutable pair of an enabled flag and a label that can be carried in a Parcel. writeToParcel and
 * ParcelCreator must write and read the fields in the same order.
 */
package ui.presenter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState implements Parcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator();
    private final boolean enabled;
    private final String label;

    public ParcelableState(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flag is stored as the int 1 or 0 and read back as true for any non-zero value. The
        // label is written after it, and a null label comes back as null.
        out.writeInt(this.enabled ? 1 : 0);
        out.writeString(this.label);
    }

    public static final class ParcelCreator implements Parcelable.Creator<ParcelableState> {
        @Override
        public final ParcelableState createFromParcel(Parcel parcel) {
            return new ParcelableState(parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public final ParcelableState[] newArray(int i) {
            return new ParcelableState[i];
        }
    }
}
