package app.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.analytics.service.AnalyticsServiceStandIn;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceAnalyticsClientTest {

    /** Runs the call off the main thread while the main looper delivers the connection. */
    static <T> T offMain(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        // The call waits for a connection that the main looper delivers, so running it on the main
        // thread would block the very thread that has to deliver it.
        new Thread(task).start();
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        // get returns the call's value, or rethrows its failure wrapped in ExecutionException.
        return task.get();
    }

    @Test
    public void sendsAndClearsHitsAndLetsTheServiceGoWhenIdle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsServiceStandIn service = new AnalyticsServiceStandIn();
        shadowOf(app).setComponentNameAndServiceForBindService(AnalyticsServiceStandIn.COMPONENT, service);
        AnalyticsHub hub = new AnalyticsHub(app);
        DeviceAnalyticsClient client = hub.getClient();
        HitParams hit = new HitParams(Map.of("t", "event"), "client-1", true);

        // sendHits does not connect by itself, so it fails until ensureConnected has run.
        assertFalse(offMain(() -> client.sendHits(hit)));
        assertTrue(offMain(client::ensureConnected));
        assertTrue(offMain(() -> client.sendHits(hit)));
        // The hit with true goes to "/hit" and the one with false goes to "/batch", as the path
        // assertions show.
        assertTrue(offMain(() -> client.sendHits(new HitParams(Map.of("t", "view"), "client-1", false))));
        assertEquals(2, service.sent.size());
        assertEquals(Map.of("t", "event"), service.sent.get(0).params);
        assertEquals("client-1", service.sent.get(0).clientId);
        assertEquals("/hit", service.sent.get(0).path);
        assertEquals("/batch", service.sent.get(1).path);
        // clearHits is passed to the service, which empties its recorded hits.
        assertTrue(offMain(client::clearHits));
        assertTrue(service.sent.isEmpty());

        // One millisecond short of SERVICE_IDLE_MS, the client is still bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AnalyticsSettings.SERVICE_IDLE_MS.get() - 1));
        assertTrue(offMain(client::isServiceBound));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // The unbind finishes on the hub's worker, so waiting for a later task there makes sure it
        // has run before the check.
        hub.getWorker().submit(() -> null).get();
        assertFalse(offMain(client::isServiceBound));
        // The client unbinds through connectionListener, so Robolectric records that listener as
        // unbound.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(client.connectionListener));

        // After the idle unbind, ensureConnected binds again.
        assertTrue(offMain(client::ensureConnected));
        offMain(() -> {
            client.disconnect();
            return null;
        });
        // After an explicit disconnect, calls that need the service fail instead of reconnecting.
        assertFalse(offMain(client::clearHits));
    }

    @Test
    public void anUnbindableServiceGivesNoConnection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Binding to the component is refused, so ensureConnected gives up and reports false.
        shadowOf(app).declareComponentUnbindable(AnalyticsServiceStandIn.COMPONENT);
        DeviceAnalyticsClient client = new AnalyticsHub(app).getClient();
        assertFalse(offMain(client::ensureConnected));
        assertFalse(offMain(client::isConnected));

        // A connection that comes after the wait was given up is still taken.
        AnalyticsServiceStandIn late = new AnalyticsServiceStandIn();
        offMain(() -> {
            // Sends a service to the client's listener after the wait has already failed, as a
            // bind that completes late would.
            new LateConnectionTask(client.connectionListener, RemoteAnalyticsService.asInterface(late)).run();
            return null;
        });
        assertTrue(offMain(client::isConnected));
        // The late connection is used for sends, even with empty params.
        assertTrue(offMain(() -> client.sendHits(new HitParams(Map.of(), "c", false))));
        assertEquals(1, late.sent.size());
    }
}
