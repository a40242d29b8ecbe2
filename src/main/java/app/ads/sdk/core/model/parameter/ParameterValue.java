/*
 * Forwards the type code and scalar unchanged to the tag model's Value constructor.
 */
package app.ads.sdk.core.model.parameter;

/** A parameter value; the conversions live in the tag model's Value. */
public class ParameterValue extends app.ads.identifier.tagging.internal.model.Value {
    public ParameterValue(int type, Object scalar) {
        super(type, scalar);
    }
}
