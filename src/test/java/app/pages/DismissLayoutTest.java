/*
 * Tests DismissLayout's drag-to-dismiss on a 200 by 200 child inside a live activity. The layout
 * helper installs a collapsed DragState and a listener that writes down, the first drag and
 * dismiss into the shared events list. The tests then feed synthetic MotionEvents through
 * dispatchTouchEvent and check how far the child moves and which callbacks fire.
 */
package app.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DismissLayoutTest {

    final List<String> events = new ArrayList<>();

    DismissLayout layout(View child) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DismissLayout layout = new DismissLayout(activity);
        layout.addView(child, new RelativeLayout.LayoutParams(200, 200));
        activity.setContentView(layout);
        // Runs the pending layout pass so the child has real bounds before any touch arrives.
        shadowOf(Looper.getMainLooper()).idle();
        DismissLayout.DragState state = new DismissLayout.DragState();
        state.mode = DismissLayout.DragState.MODE_COLLAPSED;
        state.originY = 300;
        state.dismissPosition = -50;
        state.height = 200;
        layout.setDragState(state);
        layout.setDismissListener(new DismissLayout.DismissListener() {
            public void onTouchDown() { events.add("down"); }
            // The drag is logged only once, however many move events report it, so the expected
            // list stays fixed.
            public void onDragStart() { if (!events.contains("drag")) events.add("drag"); }
            public void onDismiss() { events.add("dismiss"); }
        });
        return layout;
    }

    static MotionEvent touch(int action, long time, float y) {
        // x stays at 100, inside the child's 200-pixel width, so only y changes between events.
        return MotionEvent.obtain(0, time, action, 100, y, 0);
    }

    @Test
    public void dragUpPastThresholdDismisses() {
        View child = new View(RuntimeEnvironment.getApplication());
        // The child is made clickable so the test covers a child that accepts touches itself.
        child.setClickable(true);
        DismissLayout layout = layout(child);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, t, 100));
        layout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, t + 100, 60));
        // Moving the finger from 100 up to 60 moves the child's top from 0 to -40, so the child
        // follows the finger one to one.
        assertEquals(-40, child.getTop());
        layout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, t + 200, -60));
        layout.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, t + 300, -60));
        // The finger ends 160 above its start, at -60, and the child keeps its top at -160 after
        // release, beyond the dismissPosition of -50, so the listener is told to dismiss.
        assertEquals(-160, child.getTop());
        assertEquals(List.of("down", "drag", "dismiss"), events);
    }

    @Test
    public void dismissStopsTouches() {
        DismissLayout layout = layout(new View(RuntimeEnvironment.getApplication()));
        layout.dismiss();
        // After dismiss the layout intercepts every touch, and the listener is not called, not
        // even for down.
        assertTrue(layout.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), 10)));
        assertTrue(events.isEmpty());
    }

}
