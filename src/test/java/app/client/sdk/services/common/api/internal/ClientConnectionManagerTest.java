/*
 * Checks ClientConnectionManager against clients that bind StatusServiceStandIn through the real
 * bindService. While the manager connects, the calling thread blocks under the manager's lock on a
 * background thread, and the test idles the main looper so the binding and the connected callback
 * can arrive. The first test covers a call queued before connecting, the single prepare step,
 * results per API and the reset when the connection is lost. The second test covers a refused
 * binding, which reports error 16, and a client that never answers, which times out with error 14.
 */
package app.client.sdk.services.common.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import app.api.internal.common.service.manager.ConnectionResult;
import app.client.sdk.services.common.api.ApiResult;
import app.client.sdk.services.common.api.ClientRequest;
import app.companion.auth.StatusServiceStandIn;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientConnectionManagerTest {
    /** A per-API client that binds the companion app's service. */
    static class BoundClient implements ClientRequest.Client, ServiceConnection {
        final Context context = RuntimeEnvironment.getApplication();
        /**
         * When false, connect never binds and never reports anything, so the only way the manager
         * can finish is by timing out.
         */
        final boolean answers;
        Callbacks callbacks;
        IBinder binder;

        BoundClient(boolean answers) {
            this.answers = answers;
        }

        public boolean isConnected() {
            // The client counts as connected exactly while it holds a binder.
            return binder != null;
        }

        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            writer.append(prefix).println(binder != null ? "bound" : "unbound");
        }

        public void connect(Callbacks callbacks) {
            this.callbacks = callbacks;
            Intent intent = new Intent(StatusServiceStandIn.ACTION).setComponent(StatusServiceStandIn.COMPONENT);
            // Reports error 16 at once when bindService returns false, for example when the
            // component is declared unbindable.
            if (answers && !context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                callbacks.onConnectionFailed(new ConnectionResult(16, null));
            }
        }

        public void disconnect() {
            // Unbinds only when a binding is held, then clears the binder in either case.
            if (binder != null) context.unbindService(this);
            binder = null;
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = service;
            // Tells the manager that this client is ready once the binding is delivered on the
            // main looper.
            callbacks.onConnected();
        }

        public void onServiceDisconnected(ComponentName name) {
            binder = null;
        }
    }

    /**
     * A call that reads the bound service's interface descriptor; it needs the client to be
     * connected by the time run is called.
     */
    static class DescriptorCall extends ClientCalls.Call<ApiResult, BoundClient> {
        String answer;

        DescriptorCall(ClientRequest.ClientKey<?> key) {
            super(key);
        }

        public void run(BoundClient client) {
            try {
                answer = client.binder.getInterfaceDescriptor();
            } catch (RemoteException e) {
                // The service runs in the same process, so a RemoteException here would fail the
                // test.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A single thread that runs blocking connects while the test thread keeps the main looper
     * moving.
     */
    final ExecutorService background = Executors.newSingleThreadExecutor();
    /**
     * Maps each API key to its client; api() fills it before a manager is made.
     */
    final Map<ClientRequest.ClientKey<?>, ClientRequest.Client> clients = new HashMap<>();
    /**
     * The insertion order of the APIs is kept, and each value marks whether the API is optional.
     */
    final Map<ClientRequest<?>, Boolean> requests = new LinkedHashMap<>();
    /**
     * Records each time the manager runs its prepare callback.
     */
    final List<String> prepared = new ArrayList<>();

    /**
     * Creates a fresh key and API and registers the client and API in the maps the manager is
     * built from.
     */
    ClientRequest<?> api(String name, BoundClient client, boolean optional) {
        ClientRequest.ClientKey<BoundClient> key = new ClientRequest.ClientKey<>();
        ClientRequest<?> api = new ClientRequest<>(name, key);
        clients.put(key, client);
        requests.put(api, optional);
        return api;
    }

    ClientConnectionManager manager() {
        // The runnable given to the manager appends "prepare", so the tests can count how often it
        // ran.
        return new ClientConnectionManager(RuntimeEnvironment.getApplication(), () -> prepared.add("prepare"),
                new ReentrantLock(), Looper.getMainLooper(), null, clients, null, requests, null, new ArrayList<>(), null);
    }

    /** Runs a blocking call under the manager's lock off the main thread while the main looper delivers the binding. */
    <T> T whileLooping(ClientConnectionManager manager, java.util.concurrent.Callable<T> call) throws Exception {
        Future<T> result = background.submit(() -> {
            // The blocking connect is called while the manager's lock is held, as the manager
            // expects.
            ClientConnectionManager.lockOf(manager).lock();
            try {
                return call.call();
            } finally {
                ClientConnectionManager.lockOf(manager).unlock();
            }
        });
        // Keeps idling the main looper until the background call returns; otherwise the binding
        // would never arrive and the call would not finish.
        while (!result.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // get rethrows any failure from the background call in the test thread.
        return result.get();
    }

    @Test
    public void connectsBoundClientsAndRunsCalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(StatusServiceStandIn.COMPONENT, new StatusServiceStandIn());
        BoundClient client = new BoundClient(true);
        ClientRequest<?> api = api("status", client, false);
        ClientConnectionManager manager = manager();
        // An API has no result before any connect.
        assertNull(manager.getResult(api));

        manager.connect();
        // This call is made while the manager is still connecting, so it has to wait and run once
        // the client is connected.
        DescriptorCall early = manager.execute(new DescriptorCall(api.getKey()));
        assertTrue(manager.isConnecting());
        assertEquals(ConnectionResult.SUCCESS, whileLooping(manager, manager::blockingConnect));
        assertTrue(manager.isConnected());
        // Prepare ran exactly once during the successful connect.
        assertEquals(List.of("prepare"), prepared);
        // The call queued early ran after the connection and got the descriptor.
        assertEquals(StatusServiceStandIn.DESCRIPTOR, early.answer);
        assertEquals(ConnectionResult.SUCCESS, manager.getResult(api));
        // Once connected, executeAsync runs the call and the answer can be read when it returns.
        assertEquals(StatusServiceStandIn.DESCRIPTOR, manager.executeAsync(new DescriptorCall(api.getKey())).answer);

        // Losing the connection disconnects the clients and clears the results, so getResult goes
        // back to null.
        manager.onConnectionLost();
        assertFalse(manager.isConnected());
        assertNull(client.binder);
        assertNull(manager.getResult(api));
    }

    @Test
    public void blockingConnectReportsFailureAndTimeout() throws Exception {
        // Makes bindService fail for the component, so the client reports error 16.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(StatusServiceStandIn.COMPONENT);
        ClientRequest<?> api = api("refused", new BoundClient(true), false);
        ClientConnectionManager manager = manager();
        ConnectionResult refused = whileLooping(manager, manager::blockingConnect);
        assertEquals(16, refused.getErrorCode());
        // The failure is also stored as this API's result, and the manager stops connecting.
        assertEquals(refused, manager.getResult(api));
        assertFalse(manager.isConnecting());

        // Registers a client that never binds or answers, and the next blocking connect waits only
        // 50 ms.
        api("silent", new BoundClient(false), false);
        // No answer arrives within 50 ms, so the connect ends with error 14.
        assertEquals(14, whileLooping(manager, () -> manager.blockingConnect(50, TimeUnit.MILLISECONDS)).getErrorCode());
        assertFalse(manager.isConnecting());
        // Neither connect succeeded, so prepare never ran.
        assertTrue(prepared.isEmpty());
    }
}
