/*
 * Checks that LifecycleFragmentImpl gives an activity one shared host and forwards the activity's
 * lifecycle to callbacks added under unique keys. It also checks that an OnStopObserver action
 * runs when the activity stops. A second test confirms that asking for the host after the activity
 * has stopped and saved its state still attaches it under the expected fragment tag.
 */
package app.core.platform.shared.common.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.platform.mobile.services.api.internal.lifecycle.OnStopObserver;
import support.fragment.core.HostActivity;

@RunWith(RobolectricTestRunner.class)
public class LifecycleFragmentImplTest {

    /**
     * Records each forwarded lifecycle event by name so a test can compare the full order in one
     * assertion.
     */
    static final class Recorder extends LifecycleCallback {
        final List<String> events = new ArrayList<>();

        Recorder(LifecycleFragmentImpl host) {
            super(host);
        }

        @Override
        public void onCreate(Bundle savedState) {
            events.add("create");
        }

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onResume() {
            events.add("resume");
        }

        @Override
        public void onStopped() {
            events.add("stop");
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            events.add("save");
        }

        @Override
        public void onDestroy() {
            events.add("destroy");
        }
    }

    @Test
    public void callbacksSeeTheActivityLifecycle() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        LifecycleFragmentImpl host = LifecycleFragmentImpl.getOrCreate(controller.get());
        // A second call for the same activity returns the same host rather than adding another
        // fragment.
        assertSame(host, LifecycleFragmentImpl.getOrCreate(controller.get()));
        Recorder recorder = new Recorder(host);
        host.addCallback("rec", recorder);
        // Keys must be unique, so re-adding "rec" throws; the single entries recorded below show
        // the recorder was not registered twice.
        assertThrows(IllegalArgumentException.class, () -> host.addCallback("rec", recorder));
        List<String> ran = new ArrayList<>();
        new OnStopObserver(controller.get()).onStopCallOnce(() -> ran.add("run"));
        // The activity was already resumed before the callback was added, yet once the looper runs
        // the callback still sees create, start and resume, so a late callback is brought up to
        // the current state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("create", "start", "resume"), recorder.events);

        Bundle saved = new Bundle();
        // The recorder must see stop, then save, then destroy, in the order the controller drives
        // them.
        controller.pause().stop().saveInstanceState(saved).destroy();
        assertEquals(List.of("create", "start", "resume", "stop", "save", "destroy"), recorder.events);
        // The stop action runs exactly once across pause, stop and destroy.
        assertEquals(List.of("run"), ran);
    }

    @Test
    public void aStoppedActivityStillGetsItsFragment() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        // After onSaveInstanceState a plain fragment commit would throw, so this checks that
        // getOrCreate can still attach its host.
        controller.pause().stop().saveInstanceState(new Bundle());
        LifecycleFragmentImpl host = LifecycleFragmentImpl.getOrCreate(controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        // The host lives in the activity's framework fragment manager under this tag.
        assertSame(host, controller.get().getFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl"));
    }
}
