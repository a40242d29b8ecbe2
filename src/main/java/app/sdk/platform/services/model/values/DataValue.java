/*
 * Typed macro value that only passes its type and scalar to the tag model's Value.
 */
package app.sdk.platform.services.model.values;

/** A macro value; the conversions live in the tag model's Value. */
public class DataValue extends app.ads.identifier.tagging.internal.model.Value {
    /**
     * Both arguments go unchanged to the superclass; nothing is checked here.
     */
    public DataValue(int type, Object scalar) {
        super(type, scalar);
    }
}
