/*
 * Exercises UnregisterListenerCall against a connection whose registration map may or may not hold
 * the listener key. It then checks a few helpers used while connecting: the executor thread name,
 * the canceled result task, list dispatch to connection listeners and a session readiness check.
 * The first test reuses one connection and key, so the absent case must run before the
 * registration is put into the map.
 */
package app.core.platform.services.common.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.internal.common.service.manager.FeatureInfo;
import app.tasks.continuation.TaskOwner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnregisterListenerCallTest {

    @Test
    public void unregistersFromTheConnectionSessions() throws Exception {
        // Connection id 7 is what the unregister callback later reports as "unregister 7".
        ClientConnections.Connection<Object> conn = new ClientConnections.Connection<>(7);
        ListenerHolder.ListenerKey<String> key = new ListenerHolder.ListenerKey<>("listener");
        TaskOwner<Boolean> missing = new TaskOwner<>();
        UnregisterListenerCall absent = new UnregisterListenerCall(key, missing);
        // With no registration for the key there are no required features and the call cannot run,
        // yet executing it still completes the task with false rather than leaving it pending.
        assertNull(absent.getRequiredFeatures(conn));
        assertFalse(absent.canRun(conn));
        absent.execute(conn);
        assertEquals(Boolean.FALSE, missing.getTask().getResult());

        List<String> calls = new ArrayList<>();
        FeatureInfo[] features = {new FeatureInfo("f", 1L)};
        conn.getRegistrations().put(key, new ListenerRegistration(new ListenerRegistration.Registration() {
            public FeatureInfo[] getRequiredFeatures() { return features; }
            public void clearListener() { calls.add("cleared"); }
            public boolean canRunWithoutFeatures() { return true; }
        }, (id, owner) -> { calls.add("unregister " + id); owner.onResult(Boolean.TRUE); }));
        TaskOwner<Boolean> found = new TaskOwner<>();
        UnregisterListenerCall present = new UnregisterListenerCall(key, found);
        // The required features come straight from the stored registration.
        assertEquals(features, present.getRequiredFeatures(conn));
        assertTrue(present.canRun(conn));
        present.execute(conn);
        assertEquals(Arrays.asList("unregister 7", "cleared"), calls);
        assertEquals(Boolean.TRUE, found.getTask().getResult());
        // After a successful execute the registration is gone from the connection's map.
        assertTrue(conn.getRegistrations().isEmpty());
    }

    @Test
    public void connectingTasksAndExecutor() throws Exception {
        // The shared executor must run work on a thread named "GAC_Executor"; get() blocks until
        // the callable has returned that name.
        assertEquals("GAC_Executor", GacExecutorHolder.executor().submit(() -> Thread.currentThread().getName()).get());

        app.core.platform.services.common.Result[] reported = new app.core.platform.services.common.Result[1];
        // Null arguments are accepted, and the result passed to the consumer must carry code 16.
        new CanceledResultTask(null, null, r -> reported[0] = r).run();
        assertEquals(16, reported[0].code);

        Set<Object> scopes = new LinkedHashSet<>(Arrays.asList("a", "b"));
        ConnectionSetup connecting = new ConnectionSetup(scopes, "accessor");
        List<Object> attached = new ArrayList<>();
        ArrayList<app.core.platform.services.common.api.ConnectionListener.Entry> entries = new ArrayList<>();
        entries.add((accessor, selection) -> { attached.add(accessor); attached.add(selection); });
        // Running the dispatch task stores the scopes as the registry selection and calls each
        // entry with the accessor and that selection, in that order.
        new ListDispatchTask(connecting, entries).run();
        assertEquals(scopes, connecting.registry.selection);
        assertEquals(Arrays.asList("accessor", scopes), attached);

        Session[] active = {() -> true};
        // Readiness is read through the supplied lambda, which here reports an active session.
        assertTrue(new SessionReadyListener(() -> active[0].isActive()).isReady());
    }
}
