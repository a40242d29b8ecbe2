/*
 * Checks how ClientSettingsImpl joins required scopes with per-API optional scopes, what it falls
 * back to when no account is set, and the defaults from create(context).
 */
package app.auth.account.api.model.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.content.Context;
import app.auth.account.api.auth.AuthMode;
import app.auth.account.api.model.service.Api;
import com.google.android.gms.common.api.Scope;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientSettingsImplTest {

    @Test
    public void settingsCombineRequiredAndPerApiScopes() {
        Scope profile = new Scope("profile");
        Scope email = new Scope("email");
        Scope drive = new Scope("files");
        Api<Void> withScopes = new Api<>();
        Api<Void> without = new Api<>();
        // profile and email are required for every API, and drive is added only for withScopes
        // through the optional settings map.
        ClientSettingsImpl settings = new ClientSettingsImpl.Builder().addScope(profile).addScope(email)
                .optionalApiSettings(Map.of(withScopes, new ClientSettingsImpl.OptionalApiSettings(Set.of(drive)))).build();

        // The full set is the union of the required scopes and every optional set: profile, email
        // and drive.
        assertEquals(Set.of(profile, email, drive), settings.getAllRequestedScopes());
        assertEquals(Set.of(profile, email), settings.getRequiredScopes());
        assertEquals(Set.of(profile, email, drive), settings.getScopesFor(withScopes));
        // An API with no entry in the optional map gets only the required scopes.
        assertEquals(Set.of(profile, email), settings.getScopesFor(without));
        assertNull(settings.getAccount());
        // With no account set, getAccount stays null while getAccountOrDefault builds a fixed
        // default account instead.
        assertEquals(new Account("<<default account>>", "com.google"), settings.getAccountOrDefault());
        assertEquals(AuthMode.DEFAULT, settings.getAuthMode());

        Context context = RuntimeEnvironment.getApplication();
        // The defaults use the app's package name as the client name and request no scopes.
        ClientSettingsImpl defaults = ClientSettingsImpl.create(context);
        assertEquals(context.getPackageName(), defaults.getClientName());
        assertEquals(Set.of(), defaults.getAllRequestedScopes());
    }
}
