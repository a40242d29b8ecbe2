package app.auth.account.api.model.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.content.Context;
import app.auth.account.api.auth.AuthMode;
import app.auth.account.api.model.service.AbstractDataBuffer;
import com.google.android.gms.common.api.Scope;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageTokensTest {

    @Test
    public void settingsCombineRequiredAndPerApiScopes() {
        Scope profile = new Scope("profile");
        Scope email = new Scope("email");
        Scope drive = new Scope("files");
        AbstractDataBuffer<Void> withScopes = new AbstractDataBuffer<>();
        AbstractDataBuffer<Void> without = new AbstractDataBuffer<>();
        PageTokens settings = new PageTokens.Builder().addScope(profile).addScope(email)
                .resolver(Map.of(withScopes, new PageTokens.BooleanTokenBuffer(Set.of(drive)))).build();

        assertEquals(Set.of(profile, email, drive), settings.getScopes());
        assertEquals(Set.of(profile, email), settings.getSource());
        assertEquals(Set.of(profile, email, drive), settings.getScopesFor(withScopes));
        assertEquals(Set.of(profile, email), settings.getScopesFor(without));
        assertNull(settings.getAccount());
        assertEquals(new Account("<<default account>>", "com.google"), settings.getExecutorOrDefault());
        assertEquals(AuthMode.DEFAULT, settings.getAuthMode());

        Context context = RuntimeEnvironment.getApplication();
        PageTokens defaults = PageTokens.create(context);
        assertEquals(context.getPackageName(), defaults.getClientName());
        assertEquals(Set.of(), defaults.getScopes());
    }
}
