/*
 * Comparator for Google Sign-In Scope objects that passes each pair to
 * GoogleSignInAccount.compareScopes.
 */
package app.sdk.core.services.auth.core.core;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Stateless Scope comparator that delegates the ordering to GoogleSignInAccount, so the single
 * INSTANCE can be shared.
 */
public final class SignInScopeComparator implements Comparator {
    /**
     * Declared as a raw Comparator, so at compile time it accepts a collection of any element type
     * and no generic check protects the cast in compare.
     */
    public static final Comparator INSTANCE = new SignInScopeComparator();

    public static int compareScopes(Scope scope, Scope scope2) {
        return GoogleSignInAccount.compareScopes(scope, scope2);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Elements that are not Scope fail here with a ClassCastException.
        return compareScopes((Scope) obj, (Scope) obj2);
    }
}
