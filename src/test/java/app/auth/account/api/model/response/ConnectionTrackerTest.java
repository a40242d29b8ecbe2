/*
 * Tests ConnectionTracker and ServiceConnectionRegistry, which share one service binding among
 * several ServiceConnection listeners. The registry keeps one tracker per BindingSpec in its
 * trackers map, and the tracker tracks the listeners, the bind state and the binder it received.
 * Binding results come through the main looper, so each test idles it before checking what the
 * listeners got.
 */
package app.auth.account.api.model.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import app.companion.auth.StatusServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * All bindings in these tests use this one spec instance, so every lookup in the registry hits
     * the same map key.
     */
    private final ServiceBinder.BindingSpec policy = new ServiceBinder.BindingSpec(
            StatusServiceStandIn.ACTION, StatusServiceStandIn.COMPONENT.getPackageName(), 129);

    /**
     * Each listener writes the binder it receives into its own slot and clears that slot on
     * disconnect, so one array shows what every listener has seen.
     */
    private static ServiceConnection listener(IBinder[] got, int slot) {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                got[slot] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                got[slot] = null;
            }
        };
    }

    @Test
    public void oneBindingReachesEveryListener() {
        StatusServiceStandIn service = new StatusServiceStandIn();
        shadowOf(app).setComponentNameAndServiceForBindService(StatusServiceStandIn.COMPONENT, service);
        ConnectionTracker tracker = new ConnectionTracker(new ServiceConnectionRegistry(app), policy);
        IBinder[] got = new IBinder[2];
        ServiceConnection first = listener(got, 0);
        tracker.bind(first, "t");
        tracker.bind(listener(got, 1), "t");
        // One connect serves every listener bound under the same tag.
        tracker.connect("t");
        // Before the looper runs, the state is 3 and the tracker already counts as bound.
        assertEquals(3, tracker.getState());
        assertTrue(tracker.isBound());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper runs, the state becomes 1 and both listeners hold the same service
        // binder, so one binding fed them both.
        assertEquals(1, tracker.getState());
        assertSame(service, got[0]);
        assertSame(service, got[1]);
        assertEquals(StatusServiceStandIn.COMPONENT, tracker.getComponentName());
        tracker.unbind(first, "t");
        assertFalse(tracker.hasConnection(first));
        // Removing one of two listeners leaves the tracker non-empty, so its binding is kept.
        assertFalse(tracker.isEmpty());
        tracker.reset("done");
        // reset drops the binding whatever listeners remain and sets the state to 2.
        assertEquals(2, tracker.getState());
        assertFalse(tracker.isBound());
    }

    @Test
    public void registrySharesTheTrackerAndDropsItWhenUnused() {
        StatusServiceStandIn service = new StatusServiceStandIn();
        shadowOf(app).setComponentNameAndServiceForBindService(StatusServiceStandIn.COMPONENT, service);
        ServiceConnectionRegistry registry = new ServiceConnectionRegistry(app);
        IBinder[] got = new IBinder[2];
        ServiceConnection first = listener(got, 0);
        ServiceConnection second = listener(got, 1);
        assertTrue(registry.bind(policy, first, "t"));
        shadowOf(Looper.getMainLooper()).idle();
        // A later client of a connected binding hears of it at once.
        assertTrue(registry.bind(policy, second, "t"));
        assertSame(service, got[1]);
        // Both bind calls share a single tracker, because they use the same spec.
        assertEquals(1, registry.trackers.size());
        registry.unbind(policy, first, "t");
        // The tracker stays while a listener remains and is removed from the map only when the
        // last one unbinds.
        assertEquals(1, registry.trackers.size());
        registry.unbind(policy, second, "t");
        assertTrue(registry.trackers.isEmpty());
    }

    @Test
    public void refusedBindLeavesTheTrackerDisconnected() {
        shadowOf(app).declareActionUnbindable(StatusServiceStandIn.ACTION);
        ServiceConnectionRegistry registry = new ServiceConnectionRegistry(app);
        IBinder[] got = new IBinder[1];
        // A refused bind makes bind return false, but the tracker stays registered under the spec.
        assertFalse(registry.bind(policy, listener(got, 0), "t"));
        ConnectionTracker tracker = registry.trackers.get(policy);
        assertEquals(2, tracker.getState());
        assertFalse(tracker.isBound());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers nothing, so the listener's slot stays null.
        assertNull(got[0]);
    }
}
