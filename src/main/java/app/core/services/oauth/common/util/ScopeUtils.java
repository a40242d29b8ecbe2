/*
 * Converts between Scope objects and their URI strings in both directions. The set and collection
 * overloads check for null, copy into an array, and delegate to the array and varargs forms, which
 * do the conversion.
 */
package app.core.services.oauth.common.util;

import android.text.TextUtils;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import app.core.services.oauth.common.annotation.RetainedApi;
import app.core.services.oauth.common.internal.Preconditions;

@RetainedApi
public final class ScopeUtils {
    @RetainedApi
    public static String[] toStrings(Set<Scope> scopes) {
        Preconditions.checkNotNull(scopes, "scopes can't be null.");
        // Result order follows the set's iteration order, so callers should not rely on it.
        return toStrings(scopes.toArray(new Scope[scopes.size()]));
    }

    /** Builds scopes from the given strings, skipping null or empty entries. */
    @RetainedApi
    public static Set<Scope> toScopes(String... scopeStrings) {
        Preconditions.checkNotNull(scopeStrings, "scopeStrings can't be null.");
        // Duplicates collapse into one scope and input order is lost: {"a", "a", ""} gives a
        // single scope.
        Set<Scope> scopes = new HashSet<>(scopeStrings.length);
        for (String scopeString : scopeStrings) {
            // TextUtils.isEmpty skips only null and empty strings; a blank string such as " "
            // still becomes a scope.
            if (!TextUtils.isEmpty(scopeString)) {
                scopes.add(new Scope(scopeString));
            }
        }
        return scopes;
    }

    @RetainedApi
    public static Set<Scope> toScopes(Collection<String> scopeStrings) {
        Preconditions.checkNotNull(scopeStrings, "scopeStrings can't be null.");
        // Null elements are carried into the array and then skipped by the varargs form.
        return toScopes(scopeStrings.toArray(new String[scopeStrings.size()]));
    }

    @RetainedApi
    public static String[] toStrings(Scope[] scopes) {
        Preconditions.checkNotNull(scopes, "scopes can't be null.");
        // The result is sized to the input, so an empty array returns an empty array.
        String[] scopeStrings = new String[scopes.length];
        for (int i = 0; i < scopes.length; i++) {
            // Elements must be non-null or this throws NullPointerException; output keeps array
            // order and length, duplicates included.
            scopeStrings[i] = scopes[i].getScopeUri();
        }
        return scopeStrings;
    }

}
