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
public class RequestHandlerImplTest {

    @Test
    public void unregistersFromTheConnectionSessions() throws Exception {
        ContainerSource.ConnectionListener<Object> conn = new ContainerSource.ConnectionListener<>(7);
        Task.ConnectionListener<String> key = new Task.ConnectionListener<>("listener");
        TaskOwner<Boolean> missing = new TaskOwner<>();
        RequestHandlerImpl absent = new RequestHandlerImpl(key, missing);
        assertNull(absent.getRequiredFeatures(conn));
        assertFalse(absent.canRun(conn));
        absent.execute(conn);
        assertEquals(Boolean.FALSE, missing.getTask().getResult());

        List<String> calls = new ArrayList<>();
        FeatureInfo[] features = {new FeatureInfo("f", 1L)};
        conn.getSessions().put(key, new EncodeCompleteListener(new EncodeCompleteListener.Registration() {
            public FeatureInfo[] ToStringHelper() { return features; }
            public void executor() { calls.add("cleared"); }
            public boolean onResult() { return true; }
        }, (id, owner) -> { calls.add("unregister " + id); owner.onResult(Boolean.TRUE); }));
        TaskOwner<Boolean> found = new TaskOwner<>();
        RequestHandlerImpl present = new RequestHandlerImpl(key, found);
        assertEquals(features, present.getRequiredFeatures(conn));
        assertTrue(present.canRun(conn));
        present.execute(conn);
        assertEquals(Arrays.asList("unregister 7", "cleared"), calls);
        assertEquals(Boolean.TRUE, found.getTask().getResult());
        assertTrue(conn.getSessions().isEmpty());
    }

    @Test
    public void connectingTasksAndExecutor() throws Exception {
        assertEquals("GAC_Executor", GacExecutorHolder.executor().submit(() -> Thread.currentThread().getName()).get());

        app.core.platform.services.common.Result[] reported = new app.core.platform.services.common.Result[1];
        new CampaignPayload(null, null, r -> reported[0] = r).executor();
        assertEquals(16, reported[0].code);

        Set<Object> scopes = new LinkedHashSet<>(Arrays.asList("a", "b"));
        Experimental connecting = new Experimental(scopes, "accessor");
        List<Object> attached = new ArrayList<>();
        ArrayList<app.core.platform.services.common.api.ConnectionListener.Entry> entries = new ArrayList<>();
        entries.add((accessor, selection) -> { attached.add(accessor); attached.add(selection); });
        new ListDispatchTask(connecting, entries).executor();
        assertEquals(scopes, connecting.registry.selection);
        assertEquals(Arrays.asList("accessor", scopes), attached);

        Session[] active = {() -> true};
        assertTrue(new TokenBinderWrapper(() -> active[0].isActive()).isReady());
    }
}
