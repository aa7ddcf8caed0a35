/*
 * Writes an optional Parcelable behind an int presence flag, so a reader checks the int before
 * reading the value.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    /** Writes 1 and the value, or 0 for null. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
