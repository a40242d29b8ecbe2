/*
 * Vendor-package Value that passes the type and scalar straight to the tag model's Value
 * constructor.
 */
package app.vendor.android.ads.internal.model;

/** A value of the vendor model; the conversions live in the tag model's Value. */
public class Value extends app.ads.identifier.tagging.internal.model.Value {
    public Value(int type, Object scalar) {
        super(type, scalar);
    }
}
