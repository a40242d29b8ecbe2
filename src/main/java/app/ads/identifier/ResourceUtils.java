/*
 * Static helpers that wrap ints, strings and the missing marker into identifier and tag values,
 * and read a tag value back as a string through ResultFactory's shared conversion.
 */
package app.ads.identifier;

import app.ads.internal.tags.TagValue;
import app.ads.value.IdentifierValue;

import static app.ads.identifier.tagging.internal.model.Value.MISSING;
import static app.ads.identifier.tagging.internal.model.Value.NUMBER;
import static app.ads.identifier.tagging.internal.model.Value.STRING;

/** Builds and reads the values of the identifier providers and tag functions. */
public final class ResourceUtils {
    /**
     * One shared missing value; missing() always returns this same instance.
     */
    private static final IdentifierValue MISSING_ID = new IdentifierValue(MISSING, null);

    private ResourceUtils() {
    }

    public static IdentifierValue fromInt(int i) {
        // Widened to long: fromInt(7) holds 7L with type NUMBER.
        return new IdentifierValue(NUMBER, (long) i);
    }

    public static IdentifierValue missing() {
        return MISSING_ID;
    }

    public static TagValue toValue(String s) {
        return new TagValue(STRING, s);
    }

    // The string form of a value; a missing value gives the null sentinel, an empty string.
    public static String asString(TagValue value) {
        return ResultFactory.string(value);
    }
}
