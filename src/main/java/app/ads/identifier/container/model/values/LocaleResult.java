/*
 * Forwards the type code and scalar unchanged; ResultFactory builds STRING ones and shares one
 * MISSING fallback.
 */
package app.ads.identifier.container.model.values;

/** A locale value; the conversions live in the tag model's Value. */
public class LocaleResult extends app.ads.identifier.tagging.internal.model.Value {
    public LocaleResult(int type, Object scalar) {
        super(type, scalar);
    }
}
