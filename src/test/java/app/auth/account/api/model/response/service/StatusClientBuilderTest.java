/*
 * Checks that a client made by StatusClientBuilder connects to the bound StatusServiceStandIn and
 * passes on the status the service answers. The answer depends on the account in the settings.
 * Robolectric routes bindService for the service's component to one service instance. For each
 * account name the test builds a client, connects it, lets the main looper deliver the binding,
 * sends a request and disconnects. Only "known" is signed in, so the two recorded codes differ.
 */
package app.auth.account.api.model.response.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import app.api.internal.common.service.manager.ConnectionResult;
import app.auth.account.api.model.client.ClientApi;
import app.auth.account.api.model.response.ClientSettings;
import app.companion.auth.StatusServiceStandIn;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusClientBuilderTest {

    /**
     * Builds settings in which only the account name changes. The account type is "example", no
     * scopes are requested, and the client name is fixed.
     */
    private static ClientSettings settingsFor(String accountName) {
        return new ClientSettings() {
            @Override
            public Account getAccount() {
                return new Account(accountName, "example");
            }

            @Override
            public Set<Scope> getRequestedScopes() {
                return Collections.emptySet();
            }

            @Override
            public String getClientName() {
                return "client";
            }
        };
    }

    /**
     * Connection callbacks that do nothing; the test reads results through the request callback
     * instead.
     */
    private static final GoogleApiClient.ConnectionCallbacks CALLBACKS = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle connectionHint) {
        }

        @Override
        public void onConnectionSuspended(int cause) {
        }
    };

    /**
     * A failure listener that does nothing; a failed connect would show up as a missing status
     * code when codes.get is called.
     */
    private static final GoogleApiClient.OnConnectionFailedListener FAILED = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult result) {
        }
    };

    @Test
    public void builtClientGetsTheStatusThatTheServiceAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatusServiceStandIn service = new StatusServiceStandIn();
        // Only this account name counts as signed in, so a client for any other name gets a
        // different answer.
        service.signIn("known");
        // From here on, every bindService to the service's component on this application connects
        // to this one service object.
        shadowOf(app).setComponentNameAndServiceForBindService(StatusServiceStandIn.COMPONENT, service);
        List<Integer> codes = new ArrayList<>();
        for (String name : new String[]{"known", "stranger"}) {
            ClientApi.Client built = new StatusClientBuilder().buildClient(app, Looper.getMainLooper(), settingsFor(name),
                    null, CALLBACKS, FAILED);
            StatusClient client = (StatusClient) built;
            client.connect();
            // Lets the main looper deliver the pending binding, so the request goes to a connected
            // client.
            shadowOf(Looper.getMainLooper()).idle();
            // Records the code of each answered status in the order the accounts are tried.
            client.request(new StatusResultCallback((Status status) -> codes.add(status.getStatusCode())));
            client.disconnect();
        }
        // The signed-in account gets status code 0, and the other account gets SIGN_IN_REQUIRED.
        assertEquals(0, (int) codes.get(0));
        assertEquals(StatusServiceStandIn.SIGN_IN_REQUIRED, (int) codes.get(1));
    }
}
