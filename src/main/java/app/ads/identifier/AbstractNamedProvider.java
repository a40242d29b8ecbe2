/*
 * Concrete providers pass their name and argument keys up and override only the flags and the
 * evaluation method they support. Every flag defaults to false, and every evaluation method throws
 * UnsupportedOperationException carrying the name, so calling a value type a provider does not
 * handle fails at once instead of returning a wrong value. Callers can read name and argKeys
 * directly, since both are final.
 */
package app.ads.identifier;

import app.ads.identifier.container.model.values.LocaleResult;
import app.ads.identifier.sdk.model.state.StateValue;
import app.ads.internal.tags.TagValue;
import app.ads.sdk.core.model.parameter.ParameterValue;
import app.ads.value.IdentifierValue;
import app.sdk.platform.services.model.values.DataValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base of the named value providers: a name, the argument keys it reads, a cacheable flag and one
 * evaluation method per value type. A provider overrides the flag and the method of its type.
 */
public abstract class AbstractNamedProvider {
    public final String name;
    public final Set<String> argKeys;

    public AbstractNamedProvider(String name, String... argKeys) {
        this.name = name;
        // Copies the varargs into a new set, so later changes to the array don't reach it,
        // duplicate keys collapse into one, and the set cannot be modified.
        this.argKeys = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(argKeys)));
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean isCacheable() {
        return false;
    }

    public boolean isExclusive() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    /**
     * Each evaluation method receives its arguments as a map keyed by the names in argKeys.
     */
    public ParameterValue fetchValue(Map<String, ParameterValue> params) {
        throw new UnsupportedOperationException(name);
    }

    public IdentifierValue getVersion(Map<String, IdentifierValue> params) {
        throw new UnsupportedOperationException(name);
    }

    public StateValue evaluateState(Map<String, StateValue> params) {
        throw new UnsupportedOperationException(name);
    }

    public LocaleResult resolveLocale(Map<String, LocaleResult> params) {
        throw new UnsupportedOperationException(name);
    }

    public TagValue evaluateTag(Map<String, TagValue> params) {
        throw new UnsupportedOperationException(name);
    }

    public DataValue evaluateData(Map<String, DataValue> params) {
        throw new UnsupportedOperationException(name);
    }
}
