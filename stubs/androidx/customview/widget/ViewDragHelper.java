/*
 * Unlike androidx, whose Callback also reports position changes, drag-state changes and drag
 * ranges, this helper's Callback has only capture, the two clamps and release, and it never
 * reports a drag state. The touch slop is checked per axis here, with no drag-range test.
 */
package androidx.customview.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * Stand-in for the androidx ViewDragHelper: a small drag helper with the members the project
 * calls. A touch down on a child that the callback captures, then moves past the touch slop,
 * drag the child where the callback clamps it; the release reports the velocity, and the helper
 * can settle a view at a position over the following frames.
 */
public class ViewDragHelper {
    public static abstract class Callback {
        public abstract boolean tryCaptureView(View child, int pointerId);

        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }
    }

    private final ViewGroup parent;
    private final Callback callback;
    private final int touchSlop;
    private final float maxVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private View capturedView;
    private int pointerId = -1;
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    private boolean settling;

    private ViewDragHelper(ViewGroup parent, float sensitivity, Callback callback) {
        this.parent = parent;
        this.callback = callback;
        ViewConfiguration config = ViewConfiguration.get(parent.getContext());
        this.touchSlop = (int) (config.getScaledTouchSlop() / sensitivity);
        this.maxVelocity = config.getScaledMaximumFlingVelocity();
        this.scroller = new OverScroller(parent.getContext());
    }

    public static ViewDragHelper create(ViewGroup forParent, float sensitivity, Callback cb) {
        return new ViewDragHelper(forParent, sensitivity, cb);
    }

    public void processTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            cancel();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                View child = findTopChildUnder((int) downX, (int) downY);
                int id = ev.getPointerId(0);
                if (child != null && callback.tryCaptureView(child, id)) {
                    settling = false;
                    scroller.abortAnimation();
                    capturedView = child;
                    pointerId = id;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(pointerId);
                if (capturedView == null || index < 0) {
                    break;
                }
                float x = ev.getX(index);
                float y = ev.getY(index);
                if (!dragging) {
                    if (Math.abs(x - downX) <= touchSlop && Math.abs(y - downY) <= touchSlop) {
                        break;
                    }
                    dragging = true;
                }
                int dx = (int) (x - lastX);
                int dy = (int) (y - lastY);
                lastX += dx;
                lastY += dy;
                int left = callback.clampViewPositionHorizontal(capturedView, capturedView.getLeft() + dx, dx);
                int top = callback.clampViewPositionVertical(capturedView, capturedView.getTop() + dy, dy);
                capturedView.offsetLeftAndRight(left - capturedView.getLeft());
                capturedView.offsetTopAndBottom(top - capturedView.getTop());
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (dragging) {
                    float xvel = 0, yvel = 0;
                    if (action == MotionEvent.ACTION_UP) {
                        velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                        xvel = velocityTracker.getXVelocity(pointerId);
                        yvel = velocityTracker.getYVelocity(pointerId);
                    }
                    callback.onViewReleased(capturedView, xvel, yvel);
                }
                if (!settling) {
                    capturedView = null;
                }
                cancel();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Settles the view that was just released at the position; true while it still moves.
     */
    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        // Returns false when no view is captured; androidx instead throws IllegalStateException
        // when this is called outside onViewReleased.
        return capturedView != null && startSettle(capturedView, finalLeft, finalTop);
    }

    /**
     * Moves the view to the position over the following frames; true while it still moves.
     */
    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        capturedView = child;
        return startSettle(child, finalLeft, finalTop);
    }

    /**
     * Moves the settling view one frame on; true while it still moves.
     */
    public boolean continueSettling(boolean deferCallbacks) {
        // deferCallbacks is ignored here; in androidx, true posts the switch to the idle state
        // instead of making it at once.
        if (!settling || capturedView == null) {
            return false;
        }
        boolean more = scroller.computeScrollOffset();
        capturedView.offsetLeftAndRight(scroller.getCurrX() - capturedView.getLeft());
        capturedView.offsetTopAndBottom(scroller.getCurrY() - capturedView.getTop());
        if (!more || (scroller.getCurrX() == scroller.getFinalX() && scroller.getCurrY() == scroller.getFinalY())) {
            scroller.abortAnimation();
            settling = false;
            capturedView = null;
            return false;
        }
        return true;
    }

    private boolean startSettle(View child, int finalLeft, int finalTop) {
        int dx = finalLeft - child.getLeft();
        int dy = finalTop - child.getTop();
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            settling = false;
            return false;
        }
        // The slide always lasts 250 ms here; androidx works the duration out from the distance
        // and the release velocity.
        scroller.startScroll(child.getLeft(), child.getTop(), dx, dy, 250);
        settling = true;
        return true;
    }

    private View findTopChildUnder(int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    private void cancel() {
        dragging = false;
        pointerId = -1;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
