/*
 * Checks that SignInStorage keeps the default sign-in account and options in shared preferences.
 * It reads them back as equal objects and keeps a refresh token apart from them. clearDefaults
 * removes only the account and options, while clearAll also removes the token. A malformed stored
 * account reads back as null instead of throwing.
 */
package app.core.common.services.signin.common.common.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.accounts.Account;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInStorageTest {

    @Test
    public void storesReadsAndClearsTheDefaultSignIn() {
        Context context = RuntimeEnvironment.getApplication();
        SignInStorage store = SignInStorage.getInstance(context);
        // getInstance returns one shared store for the context.
        assertSame(store, SignInStorage.getInstance(context));
        GoogleSignInAccount account = new GoogleSignInAccount(3, "id-7", "token", "a@b.c", "A B",
                Uri.parse("https://example.org/a.png"), "B", 1234L, "A",
                new ArrayList<>(Collections.singletonList(new Scope("email"))), "code", "obf");
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(Collections.singletonList(new Scope("profile"))),
                new Account("a@b.c", "example"), true, false, true, "server", "host", null);

        // Nothing is stored yet, so there is no default account.
        assertNull(store.getDefaultAccount());
        store.setDefault(account, options);
        // The read-back account is a different object, so it is compared through its JSON form.
        assertEquals(account.toJson(), store.getDefaultAccount().toJson());
        assertEquals(options.toJson(), store.getDefaultOptions().toJson());

        assertNull(store.getRefreshToken());
        // The refresh token is read from the "refreshToken" preference key. The test writes it
        // directly because the shown code has no setter for it.
        store.preferences.edit().putString("refreshToken", "refresh").commit();
        assertEquals("refresh", store.getRefreshToken());

        // clearDefaults drops the account and options but keeps the refresh token.
        store.clearDefaults();
        assertNull(store.getDefaultAccount());
        assertNull(store.getDefaultOptions());
        assertEquals("refresh", store.getRefreshToken());

        store.setDefault(account, options);
        // The account JSON is stored under "googleSignInAccount:" plus the account id, so
        // overwriting that key corrupts the stored account; reading it then yields null.
        store.preferences.edit().putString("googleSignInAccount:id-7", "{broken").commit();
        assertNull(store.getDefaultAccount());
        // clearAll also removes the refresh token and the options.
        store.clearAll();
        assertNull(store.getRefreshToken());
        assertNull(store.getDefaultOptions());
    }
}
