/*
 * Forwards type and scalar; ResultFactory.fromString makes STRING ones, and defaultValue returns
 * one shared MISSING instance.
 */
package app.ads.identifier.sdk.model.state;

/** A state value; the conversions live in the tag model's Value. */
public class StateValue extends app.ads.identifier.tagging.internal.model.Value {
    public StateValue(int type, Object scalar) {
        super(type, scalar);
    }
}
