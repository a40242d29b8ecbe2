/*
 * Forwards type and scalar; ResultFactory.asString reads it through the shared string conversion.
 */
package app.ads.identifier.services.internal.core;

/** A predicate value; the conversions live in the tag model's Value. */
public class Value extends app.ads.identifier.tagging.internal.model.Value {
    public Value(int type, Object scalar) {
        super(type, scalar);
    }
}
