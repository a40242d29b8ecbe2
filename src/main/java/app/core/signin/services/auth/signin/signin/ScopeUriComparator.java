/*
 * Comparator over Scope objects that compares their URI strings, for sorting scopes into a fixed
 * order.
 */
package app.core.signin.services.auth.signin.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders scopes by URI with String.compareTo, which is case-sensitive and compares UTF-16 code
 * units.
 */
public final class ScopeUriComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Scope scope2 = (Scope) obj2;
        String uri = scope.getScopeUri();
        String otherUri = scope2.getScopeUri();
        // A null URI or a non-Scope argument throws; equal URIs give 0, e.g. when a scope is
        // compared with itself.
        return uri.compareTo(otherUri);
    }
}
