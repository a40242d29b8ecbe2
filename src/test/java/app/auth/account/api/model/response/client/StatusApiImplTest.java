/*
 * Runs StatusApiImpl requests against StatusServiceStandIn through a real StatusApiClient and
 * reads back the status code that each request settles with. The events list is shared by every
 * statusOf call, so the final assertion checks callbacks from all three requests in order.
 */
package app.auth.account.api.model.response.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import app.auth.account.api.model.ServiceAvailability;
import app.auth.account.api.model.response.ClientSettingsImpl;
import app.companion.auth.StatusServiceStandIn;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusApiImplTest {
    final List<String> events = new ArrayList<>();

    /**
     * Builds a new client for the given account, sends one request and waits for it by idling the
     * main looper. It then disconnects and returns the first status code delivered; answers.get(0)
     * throws if none arrived.
     */
    int statusOf(String accountName) {
        GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
            public void onConnected(Bundle hint) {
                events.add("connected");
            }

            public void onConnectionSuspended(int cause) {
            }
        };
        GoogleApiClient.OnConnectionFailedListener failed = result -> events.add("failed " + result.getErrorCode());
        StatusApiClient client = new StatusApiClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(),
                new ClientSettingsImpl.Builder().account(new Account(accountName, "example")).build(), callbacks, failed);
        List<Status> answers = new ArrayList<>();
        new StatusApiImpl().request(client).setResultCallback(answers::add);
        // Nothing is answered before the looper runs, so the result is always delivered
        // asynchronously.
        assertTrue(answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        client.disconnect();
        return answers.get(0).getStatusCode();
    }

    @Test
    public void requestSettlesWithTheStatusThatTheServiceAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        StatusServiceStandIn service = new StatusServiceStandIn();
        // Only "known" is signed in on the service, so any other account name gets the
        // sign-in-required status.
        service.signIn("known");
        shadowOf(app).setComponentNameAndServiceForBindService(StatusServiceStandIn.COMPONENT, service);
        assertEquals(0, statusOf("known"));
        assertEquals(StatusServiceStandIn.SIGN_IN_REQUIRED, statusOf("stranger"));

        // Once the component cannot be bound, the request ends with SERVICE_MISSING and the
        // failure listener fires in place of the connected callback.
        shadowOf(app).declareComponentUnbindable(StatusServiceStandIn.COMPONENT);
        assertEquals(ServiceAvailability.SERVICE_MISSING, statusOf("known"));
        // The two successful binds each add "connected", and the refused bind adds a failure entry
        // carrying the same SERVICE_MISSING code.
        assertEquals(List.of("connected", "connected", "failed " + ServiceAvailability.SERVICE_MISSING), events);
    }
}
