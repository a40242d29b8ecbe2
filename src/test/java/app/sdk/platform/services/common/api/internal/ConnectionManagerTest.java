/*
 * Exercises ConnectionManager with per-API clients that bind a service through Robolectric's
 * bind-service shadow. Each test registers APIs in the shared clients and apis maps, then builds a
 * manager on the main looper with a predicate that accepts only code 16. Connection callbacks
 * arrive on the main looper, so blockingConnect runs on another thread holding the manager's lock
 * while the test thread pumps the looper. Calls enqueued before connecting run once connected,
 * execute runs them directly, and disconnect clears the per-API results.
 */
package app.sdk.platform.services.common.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import app.api.internal.common.service.manager.ConnectionResult;
import app.companion.auth.StatusServiceStandIn;
import app.sdk.platform.services.common.api.ApiKey;
import app.sdk.platform.services.common.api.Result;
import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    /** A per-API client that binds the companion app's service. */
    static class BoundClient implements ApiKey.ClientDeclaration, ServiceConnection {
        /**
         * Set by onServiceConnected and read by DescriptorCall.run, so a call can only run on a
         * client that has reported success.
         */
        IBinder binder;
        /**
         * The manager's callback from the latest connect; both success and bind failure are
         * reported through it.
         */
        Consumer<ConnectionResult> done;

        public boolean requiresSignIn() { return false; }

        public boolean isOptional() { return false; }

        public void connect(Consumer<ConnectionResult> done) {
            this.done = done;
            Intent intent = new Intent(StatusServiceStandIn.ACTION).setComponent(StatusServiceStandIn.COMPONENT);
            // When bindService returns false, as it does for a component declared unbindable, code
            // 16 is reported at once instead of waiting for a connection.
            if (!RuntimeEnvironment.getApplication().bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                done.accept(new ConnectionResult(16, null));
            }
        }

        /**
         * Robolectric delivers this on the main looper, which is why blockingConnect has to be
         * driven through whileLooping.
         */
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = service;
            done.accept(ConnectionResult.SUCCESS);
        }

        public void onServiceDisconnected(ComponentName name) {}
    }

    /**
     * A call that adds the bound binder's interface descriptor to answers when run, or "failed
     * <code>" when the manager fails it, so one list shows both outcomes in order.
     */
    static class DescriptorCall extends ClientCalls.Call<Result, BoundClient> {
        final List<String> answers;

        DescriptorCall(ApiKey.AnyClientKey<?> key, List<String> answers) {
            super(key, Looper.getMainLooper());
            this.answers = answers;
        }

        protected Result createFailedResult(Status status) {
            answers.add("failed " + status.getStatusCode());
            return new Result() {
                public Status getStatus() { return status; }
            };
        }

        public void run(BoundClient client) {
            try {
                answers.add(client.binder.getInterfaceDescriptor());
            } catch (RemoteException e) {
                // A RemoteException fails the test outright rather than becoming a failed result.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Filled by api() and by the sign-in test before manager() builds a manager from it.
     */
    final Map<ApiKey.AnyClientKey<?>, ApiKey.ClientDeclaration> clients = new HashMap<>();
    final Map<ApiKey<?>, Boolean> apis = new HashMap<>();
    /**
     * Receives "connected" from the StatusNotifier callback, so tests can see whether the manager
     * announced a connection.
     */
    final List<String> events = new ArrayList<>();

    /**
     * Registers one API with a fresh BoundClient under its key; the blockingConnect test expects
     * the failure it returns to match the one recorded for the priority-1 API when a priority-2
     * API fails as well.
     */
    ApiKey<?> api(String name, int priority) {
        ApiKey<?> api = new ApiKey<>(name, new ApiKey.AnyClientKey<>(), priority);
        clients.put(api.getKey(), new BoundClient());
        apis.put(api, true);
        return api;
    }

    ConnectionManager manager() {
        return manager(false);
    }

    ConnectionManager manager(boolean signInEnabled) {
        // The predicate accepts only code 16, the code BoundClient reports when binding fails;
        // only the sign-in test passes true for the last argument.
        return new ConnectionManager(RuntimeEnvironment.getApplication(), new ReentrantLock(), Looper.getMainLooper(),
                code -> code == 16, clients, null, apis, null, new ArrayList<>(),
                new StatusNotifier(hint -> events.add("connected")), signInEnabled);
    }

    <T> T whileLooping(ConnectionManager manager, Callable<T> call) throws Exception {
        // blockingConnect waits for callbacks posted to the main looper, so it runs on a worker
        // thread with manager.lock held while this thread keeps idling the looper; calling it here
        // directly would block the very looper it waits on.
        Future<T> result = Executors.newSingleThreadExecutor().submit(() -> {
            manager.lock.lock();
            try {
                return call.call();
            } finally {
                manager.lock.unlock();
            }
        });
        while (!result.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            // A short pause lets the worker post its next messages before the looper is idled
            // again.
            Thread.sleep(5);
        }
        return result.get();
    }

    @Test
    public void connectsClientsRunsQueuedCallsAndDisconnects() throws Exception {
        // Makes bindService for this component connect to a service instance whose binder the
        // calls query.
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindService(StatusServiceStandIn.COMPONENT, new StatusServiceStandIn());
        ApiKey<?> api = api("status", 1);
        ConnectionManager manager = manager();
        List<String> answers = new ArrayList<>();
        // Enqueued before any connect, the call is held: nothing is answered yet and the manager
        // is not connecting.
        manager.enqueue(new DescriptorCall(api.getKey(), answers));
        assertTrue(answers.isEmpty());
        assertFalse(manager.isConnecting());

        assertEquals(ConnectionResult.SUCCESS, whileLooping(manager, manager::blockingConnect));
        assertTrue(manager.isConnected());
        // The queued call ran once the client connected and read the descriptor from the bound
        // binder.
        assertEquals(List.of(StatusServiceStandIn.DESCRIPTOR), answers);
        assertEquals(List.of("connected"), events);
        assertEquals(ConnectionResult.SUCCESS, manager.getConnectionResult(api));
        // Once connected, execute runs the call straight away.
        manager.execute(new DescriptorCall(api.getKey(), answers));
        assertEquals(2, answers.size());

        manager.disconnect();
        assertFalse(manager.isConnected());
        assertNull(manager.getConnectionResult(api));
        // While disconnected this call is held, and the second disconnect answers it, which brings
        // the count to 3.
        manager.enqueue(new DescriptorCall(api.getKey(), answers));
        manager.disconnect();
        assertEquals(3, answers.size());
    }

    @Test
    public void blockingConnectGivesTheChosenFailureOrTimesOut() throws Exception {
        // Every bind now fails, so each BoundClient reports 16 at once.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(StatusServiceStandIn.COMPONENT);
        ConnectionManager empty = manager();
        // With no APIs registered and a zero timeout, blockingConnect returns code 14 and leaves
        // the manager not connecting.
        assertEquals(14, empty.blockingConnect(0, TimeUnit.SECONDS).getErrorCode());
        assertFalse(empty.isConnecting());

        api("first", 2);
        ApiKey<?> preferred = api("second", 1);
        ConnectionManager manager = manager();
        ConnectionResult failure = whileLooping(manager, manager::blockingConnect);
        // Both clients failed with 16; the returned failure equals the one recorded for the
        // priority-1 API, and no connected event was sent.
        assertEquals(16, failure.getErrorCode());
        assertEquals(failure, manager.getConnectionResult(preferred));
        assertFalse(manager.isConnected());
        assertTrue(events.isEmpty());
    }

    @Test
    public void aCallOnAClientThatNeedsSignInReportsStatus4() throws Exception {
        ApiKey<?> api = new ApiKey<>("signIn", new ApiKey.AnyClientKey<>(), 1);
        // A client that reports code 4 at once, without binding anything.
        clients.put(api.getKey(), new BoundClient() {
            public void connect(Consumer<ConnectionResult> done) {
                done.accept(new ConnectionResult(4, null));
            }
        });
        apis.put(api, true);
        ConnectionManager manager = manager(true);
        // With the last manager flag set, one client's code 4 still lets blockingConnect succeed
        // overall, while that API's own result keeps 4.
        assertEquals(ConnectionResult.SUCCESS, whileLooping(manager, manager::blockingConnect));
        assertEquals(4, manager.getConnectionResult(api).getErrorCode());

        List<String> answers = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        DescriptorCall call = new DescriptorCall(api.getKey(), answers);
        call.addStatusListener(status -> codes.add(status.getStatusCode()));
        // A call on that client is failed at once with status 4: createFailedResult records it and
        // the status listener sees the same code.
        manager.enqueue(call);
        assertEquals(List.of("failed 4"), answers);
        assertEquals(List.of(4), codes);
    }
}
