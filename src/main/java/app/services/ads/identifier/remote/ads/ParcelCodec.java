/*
 * Encodes booleans as ints for parcels in this package. It also keeps this class's class loader in
 * a static field that is set once, when the class loads.
 */
package app.services.ads.identifier.remote.ads;

import android.os.Parcel;

public class ParcelCodec {
    public static final ClassLoader classLoader;

    static {
        classLoader = ParcelCodec.class.getClassLoader();
    }

    /**
     * Any nonzero int reads as true, so 2 or -1 also count as true.
     */
    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    // Always writes 1, whatever value is passed
    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(1);
    }
}
