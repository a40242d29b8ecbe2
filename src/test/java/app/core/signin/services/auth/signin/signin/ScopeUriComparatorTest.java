/*
 * Sorts scopes with two comparators and checks that both order them by scope URI string.
 */
package app.core.signin.services.auth.signin.signin;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScopeUriComparatorTest {

    /**
     * Collects the URIs so a sorted list can be compared as plain strings.
     */
    private static List<String> uris(List<Scope> scopes) {
        List<String> out = new ArrayList<>();
        for (Scope scope : scopes) {
            out.add(scope.getScopeUri());
        }
        return out;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bothComparatorsOrderScopesByUri() {
        List<Scope> scopes = new ArrayList<>(Arrays.asList(new Scope("profile"), new Scope("Email"), new Scope("email")));
        scopes.sort(new ScopeUriComparator());
        // Uppercase sorts first, as in case-sensitive String comparison: "Email" before "email"
        // before "profile".
        assertEquals(Arrays.asList("Email", "email", "profile"), uris(scopes));
        List<Scope> again = new ArrayList<>(Arrays.asList(new Scope("openid"), new Scope("b"), new Scope("a")));
        again.sort(app.sdk.core.services.auth.core.core.SignInScopeComparator.INSTANCE);
        // "openid" gets no special place; a, b, openid is plain string order.
        assertEquals(Arrays.asList("a", "b", "openid"), uris(again));
    }
}
