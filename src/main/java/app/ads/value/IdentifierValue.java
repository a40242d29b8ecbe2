/*
 * An identifier value that passes its type code and scalar unchanged to the tag-model Value
 * constructor.
 */
package app.ads.value;

/** An identifier value; the conversions live in the tag model's Value. */
public class IdentifierValue extends app.ads.identifier.tagging.internal.model.Value {
    public IdentifierValue(int type, Object scalar) {
        super(type, scalar);
    }
}
