/*
 * Checks that ManagedClient, built around one ClientApi.Client, hands that same client to every
 * connection that attaches. It records each connection in its ClientRegistry and can be found in
 * the static ClientRegistrar.clients set.
 */
package app.platform.mobile.services.common.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.platform.mobile.services.common.api.ClientApi;

@RunWith(RobolectricTestRunner.class)
public class ManagedClientTest {

    @Test
    public void managedClientHandsEveryConnectionTheSharedClient() {
        ClientApi.Client shared = new ClientApi.Client() { };
        ClientRegistry registry = new ClientRegistry();
        ManagedClient<ClientApi.ApiOptions> managed = new ManagedClient<>(RuntimeEnvironment.getApplication(), new ClientApi<>(),
                Looper.getMainLooper(), shared, registry, null, null);
        ApiManager.ClientConnection<ClientApi.ApiOptions> first = new ApiManager.ClientConnection<>() { };
        ApiManager.ClientConnection<ClientApi.ApiOptions> second = new ApiManager.ClientConnection<>() { };
        // Attaching does not create a client: both connections get the object passed to the
        // constructor.
        assertSame(shared, managed.attachClient(Looper.getMainLooper(), first));
        assertSame(shared, managed.attachClient(Looper.getMainLooper(), second));
        // Each attach adds its connection to the registry, so two attaches leave two entries.
        assertEquals(2, registry.connections.size());
        // ClientRegistrar.clients is static, so checking only its first element assumes no other
        // ManagedClient was added earlier in the same process.
        assertSame(managed, ClientRegistrar.clients.iterator().next());
    }
}
