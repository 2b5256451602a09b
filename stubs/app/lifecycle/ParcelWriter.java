package app.lifecycle;

import android.os.IInterface;
import android.os.Parcel;

/** Stand-in for app measurement's parcel helper. */
public final class ParcelWriter {
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
