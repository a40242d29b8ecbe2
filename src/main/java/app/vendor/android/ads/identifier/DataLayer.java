package app.vendor.android.ads.identifier;

import java.util.Map;

/** The data layer of the vendor model. */
public class DataLayer {
    /** Told of each map pushed to the data layer. */
    public interface BooleanTokenBuffer {
        void executor(Map<String, Object> update);
    }
}
