/*
 * Tag provider under the uppercase function key that takes one argument under the first-argument
 * key and returns it as an upper-cased string value.
 */
package app.ads.identifier;

import app.ads.internal.tags.FunctionType;
import app.ads.internal.tags.Key;
import app.ads.internal.tags.TagValue;

import java.util.Map;

public final class UpperCaseString extends AbstractNamedProvider {
    public static final String upperCaseKey = FunctionType.UPPERCASE_STRING.toString();

    public static final String mapKey = Key.ARG0.toString();

    public UpperCaseString() {
        super(upperCaseKey, mapKey);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final TagValue evaluateTag(Map<String, TagValue> parameters) {
        // Uses String.toUpperCase() without a locale, so the result follows the device's default
        // locale rules.
        return ResourceUtils.toValue(ResourceUtils.asString(parameters.get(mapKey)).toUpperCase());
    }
}
