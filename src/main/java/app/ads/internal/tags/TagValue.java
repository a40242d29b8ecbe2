/*
 * Forwards type and scalar; ResourceUtils.toValue makes STRING ones.
 */
package app.ads.internal.tags;

/** A tag function value; the conversions live in the tag model's Value. */
public class TagValue extends app.ads.identifier.tagging.internal.model.Value {
    public TagValue(int type, Object scalar) {
        super(type, scalar);
    }
}
