package app.services.ads.identifier.remote.ads;

import android.os.Parcel;

public class CallableContinuation {
    public static final ClassLoader executor;

    static {
        executor = CallableContinuation.class.getClassLoader();
    }

    /**
     * Any nonzero int reads as true, so 2 or -1 also count as true.
     */
    public static boolean action(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    // Always writes 1, whatever value is passed
    public static void network(Parcel parcel, boolean value) {
        parcel.writeInt(1);
    }
}
