/*
 * A tag function that reads the ARG0 argument as a string and returns it lower-cased as a new tag
 * value.
 */
package app.ads.identifier;

import app.ads.internal.tags.FunctionType;
import app.ads.internal.tags.Key;
import app.ads.internal.tags.TagValue;

import java.util.Map;

public final class LowerCaseString extends AbstractNamedProvider {
    public static final String lowerCaseKey = FunctionType.LOWERCASE_STRING.toString();

    public static final String mapKey = Key.ARG0.toString();

    public LowerCaseString() {
        // Registers under the lowercase function key and declares ARG0 as its argument.
        super(lowerCaseKey, mapKey);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final TagValue evaluateTag(Map<String, TagValue> parameters) {
        // toLowerCase() uses the default locale, so the same input can lower-case differently on
        // devices with different locales.
        return ResourceUtils.toValue(ResourceUtils.asString(parameters.get(mapKey)).toLowerCase());
    }
}
