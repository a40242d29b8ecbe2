/*
 * Checks that ClientCallbacks forwards connection events to a ConnectionListener, adding its
 * ServiceApi and boolean flag to failures. ConnectionFailureTask hands a stored result to a
 * failure handler. Also checks FailedConnection's null check and ApiOptionsKey equality.
 */
package app.api.internal.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.common.service.manager.api.ServiceApi;

@RunWith(RobolectricTestRunner.class)
public class ClientCallbacksTest {

    @Test
    public void callbacksReachTheListenerWithApiAndFlag() {
        ServiceApi<ServiceApi.Options> api = new ServiceApi<>("drive");
        ClientCallbacks callbacks = new ClientCallbacks(api, true);
        ConnectionResult failure = new ConnectionResult(7, null);
        // A failure reported before any listener is set throws.
        assertThrows(RuntimeException.class, () -> callbacks.onConnectionFailed(failure));
        List<Object> seen = new ArrayList<>();
        callbacks.setListener(new ConnectionListener() {
            @Override
            public void onConnected(Bundle hint) {
                seen.add("connected");
            }

            @Override
            public void onConnectionSuspended(int cause) {
                seen.add(cause);
            }

            @Override
            public void handleConnectionFailure(ConnectionResult result, ServiceApi<?> failedApi, boolean flag) {
                // The failure arrives together with the api and the flag given to the
                // ClientCallbacks constructor.
                seen.add(List.of(result, failedApi, flag));
            }
        });
        callbacks.onConnected(null);
        callbacks.onConnectionSuspended(2);
        // run passes the stored failure to the handler it was given.
        new ConnectionFailureTask(callbacks::onConnectionFailed, failure).run();
        assertEquals(List.of("connected", 2, List.of(failure, api, true)), seen);

        // A null first argument is rejected with a NullPointerException.
        assertThrows(NullPointerException.class, () -> new FailedConnection(null, 3));
        // Keys made from the same api and options are equal, while two createUnique keys differ
        // from each other yet each equals itself. getApiName comes from the api.
        assertEquals(ApiOptionsKey.create(api, null), ApiOptionsKey.create(api, null));
        ApiOptionsKey<ServiceApi.Options> unique = ApiOptionsKey.createUnique(api);
        assertNotEquals(unique, ApiOptionsKey.createUnique(api));
        assertEquals(unique, unique);
        assertEquals("drive", unique.getApiName());
    }
}
