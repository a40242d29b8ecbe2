/*
 * Tests ConnectedState, the connected phase of a ClientConnectionManager, using a fake client
 * whose flags decide whether a call runs, fails or throws. Clients are looked up by key in the
 * shared ConnectionSession registry. Errors and disconnects go through the manager's Dispatcher
 * into the reports list. The tests check which calls run on the client, which fail with a status,
 * which are queued and which are dropped on stop.
 */
package app.platform.services.sdk.common.api.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.DeadObjectException;
import android.os.Looper;
import app.api.internal.common.service.manager.ConnectionResult;
import app.platform.services.sdk.common.api.ApiResult;
import app.platform.services.sdk.common.api.ConnectionApi;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectedStateTest {
    /**
     * In the fake client, connected is what isClosed reports, dead makes every run throw
     * DeadObjectException, and calls logs each run that succeeds.
     */
    static class Client implements ConnectionApi.ClientRecord {
        boolean connected;
        boolean dead;
        final List<String> calls = new ArrayList<>();

        public boolean isClosed() {
            // Returns the connected flag; the tests set it to true whenever a call is expected to
            // run.
            return connected;
        }
    }

    static class Call extends ClientCalls.Call<ApiResult, Client> {
        Call(ConnectionApi.ClientKey<Client> key) {
            super(key);
        }

        protected void run(Client client) throws DeadObjectException {
            // DeadObjectException stands for a remote process that has died, and it leads to the
            // error and disconnect reports checked below.
            if (client.dead) throw new DeadObjectException();
            client.calls.add("ran");
        }
    }

    final List<String> reports = new ArrayList<>();
    final ConnectionSession session = new ConnectionSession();
    final ClientConnectionManager manager = new ClientConnectionManager(session, new ClientConnectionManager.Dispatcher() {
        public void notifyError(ConnectionResult result) { reports.add("error " + result); }
        public void notifyDisconnect(int cause, boolean wasReady) { reports.add("disconnect " + cause + " " + wasReady); }
    }, Looper.getMainLooper());
    final ConnectedState connected = new ConnectedState(manager);
    final ConnectionApi.ClientKey<Client> key = new ConnectionApi.ClientKey<>();
    final Client client = new Client();

    @Test
    public void dispatchRunsOnConnectedClientElseFailsWithStatus() {
        session.registry.put(key, client);
        client.connected = true;
        // With the client registered and its flag true, enqueue runs the call at once and leaves
        // its status null.
        Call call = connected.enqueue(new Call(key));
        assertEquals(List.of("ran"), client.calls);
        assertNull(call.status);

        client.connected = false;
        // With the flag false and the key present in pending, dispatch fails the call with status
        // code 17 and does not run it, so the log still has one entry.
        manager.pending.put(key, null);
        Call waiting = connected.dispatch(new Call(key));
        assertEquals(17, waiting.status.getStatusCode());
        assertEquals(1, client.calls.size());

        try {
            // A key that was never registered gives a NullPointerException with this message.
            connected.dispatch(new Call(new ConnectionApi.ClientKey<>()));
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Appropriate Api was not requested.", expected.getMessage());
        }

        // Pending is cleared so the dead client's call actually runs instead of failing with 17.
        manager.pending.clear();
        client.dead = true;
        connected.dispatch(new Call(key));
        shadowOf(Looper.getMainLooper()).idle();
        // After the throw and a looper run, the manager reports an error with a null result and
        // then disconnect cause 1 with wasReady false.
        assertEquals(List.of("error null", "disconnect 1 false"), reports);
    }

    @Test
    public void connectNotifiesObserversOnceAndStopDropsCalls() {
        session.registry.put(key, client);
        int[] ready = {0};
        session.observers.add(() -> ready[0]++);
        // While the client's flag is false, connect returns true and reports one error.
        assertTrue(connected.connect());
        assertEquals(List.of("error null"), reports);

        client.connected = true;
        assertFalse(connected.connect());
        assertFalse(connected.connect());
        // Once the flag is true, connect returns false and observers are told only once across
        // repeated calls; retry tells them again, so the count reaches 2.
        assertEquals(1, ready[0]);
        connected.retry();
        assertEquals(2, ready[0]);

        connected.dispatch(new Call(key));
        // This dispatch is held in the session queue instead of running.
        assertEquals(1, session.queue.calls.size());
        connected.onStop();
        shadowOf(Looper.getMainLooper()).idle();
        // onStop empties that queue once the main looper has run.
        assertTrue(session.queue.calls.isEmpty());
    }
}
