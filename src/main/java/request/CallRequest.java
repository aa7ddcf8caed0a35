/*
 * Parcelable carrying one name string to the remote service: writeToParcel writes it and CREATOR
 * reads it back, so both must keep the same single-field order.
 */
package request;

import android.os.Parcel;
import android.os.Parcelable;

/** The request sent to the remote service. */
public class CallRequest implements Parcelable {
    public final String name;

    public CallRequest(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    /**
     * Android looks up the reader of this type through a public static final field that must be
     * named CREATOR.
     */
    public static final Creator<CallRequest> CREATOR = new Creator<CallRequest>() {
        @Override
        public CallRequest createFromParcel(Parcel source) {
            return new CallRequest(source.readString());
        }

        @Override
        public CallRequest[] newArray(int size) {
            return new CallRequest[size];
        }
    };
}
