/*
 * Lets the user drag a child view vertically with a ViewDragHelper, then either dismisses it
 * offscreen or lets it spring back to a rest position. A DragState passed through setDragState
 * supplies the positions and mode, and it must be set before any touch because every drag callback
 * reads it. setDragState also fills in the state's offscreen target, fling speed and release
 * threshold. Touches reach the helper through onInterceptTouchEvent, the drag callbacks clamp the
 * child and report to a DismissListener, and a release settles the child while computeScroll steps
 * each animation frame. Once dismissed, the layout intercepts all further touches.
 */
package app.pages;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class DismissLayout extends RelativeLayout {

    /**
     * Margins beyond the edges: CLOSE_OFFSET pushes the collapsed dismiss target above the top,
     * and OPEN_OFFSET pushes the other dismiss target below the bottom of the screen.
     */
    public static final int CLOSE_OFFSET = DisplayUtils.dpToPx(28);
    public static final int OPEN_OFFSET = DisplayUtils.dpToPx(64);

    private DragState dragState;
    public boolean dragLocked;
    private boolean dismissed;
    private ViewDragHelper dragHelper;

    public DismissLayout(Context context) {
        super(context);
        // Lets the dragged child keep drawing while it moves outside this layout's bounds.
        setClipChildren(false);
        initDragHelper();
    }

    private void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {

            // Raw top from the latest drag step, stored before clamping, so a release checks the
            // finger's position even past closePosition.
            private int lastTop;

            @Override
            public boolean tryCaptureView(@NonNull final View child, final int pointerId) {
                return true;
            }

            @Override
            public int clampViewPositionVertical(@NonNull final View child, int top, final int dy) {
                // While enabled is set, the child is pinned at closePosition and lastTop is left
                // unchanged.
                if(dragState.enabled) {
                    return dragState.closePosition;
                }
                this.lastTop = top;

                if(dragState.mode != DragState.MODE_EXPANDED) {
                    // Fires on every drag step past dismissPosition, so the listener may be called
                    // many times during one drag.
                    if(top <= dragState.dismissPosition && dismissListener != null) {
                        dismissListener.onDragStart();
                    }
                    if(top > dragState.closePosition) {
                        top = dragState.closePosition;
                    }
                }
                else {  // MODE_EXPANDED
                    if(top >= dragState.dismissPosition && dismissListener != null) {
                        dismissListener.onDragStart();
                    }
                    if(top < dragState.closePosition) {
                        top = dragState.closePosition;
                    }
                }
                return top;
            }

            @Override
            public void onViewReleased(@NonNull final View releasedChild, final float xvel, final float yvel) {
                // The default target returns the child to closePosition, and it is also used when
                // the child was already dismissed.
                int settleTop = dragState.closePosition;
                if(!dismissed) {
                    if(dragState.mode != DragState.MODE_EXPANDED) {
                        // Passing above releaseThreshold or flinging up fast enough dismisses.
                        // Otherwise the child returns to closePosition.
                        if(lastTop < dragState.releaseThreshold || yvel < dragState.flingVelocity) {
                            settleTop = dragState.offscreenPosition;
                            dismissed = true;
                            if (dismissListener != null) dismissListener.onDismiss();
                        }
                    }
                    else {  // MODE_EXPANDED
                        if(lastTop > dragState.releaseThreshold || yvel > dragState.flingVelocity) {
                            settleTop = dragState.offscreenPosition;
                            dismissed = true;
                            if(dismissListener != null) dismissListener.onDismiss();
                        }
                    }
                }
                // The horizontal target is slideOffset to match the horizontal clamp, and
                // computeScroll then steps the animation.
                if(dragHelper.settleCapturedViewAt(dragState.slideOffset, settleTop)) {
                    ViewCompat.postInvalidateOnAnimation(DismissLayout.this);
                }
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull final View child, int left, int dx) {
                return dragState.slideOffset;
            }
        });
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Advances a settle or slide by one frame and schedules the next frame while the animation
        // runs.
        if(dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void dismiss() {
        // Set first so that later releases skip the dismiss checks and later touches are
        // intercepted.
        dismissed = true;
        dragHelper.smoothSlideViewTo(this, getLeft(), dragState.offscreenPosition);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setDragState(final DragState dragState) {
        this.dragState = dragState;
        // The terms cancel to the screen height plus OPEN_OFFSET, so on a 1920-pixel-tall screen
        // this is 1920 + OPEN_OFFSET whatever originY and height are.
        dragState.offscreenPosition = dragState.originY + dragState.height + (Resources.getSystem().getDisplayMetrics().heightPixels - dragState.originY - dragState.height) + OPEN_OFFSET;
        dragState.flingVelocity = DisplayUtils.dpToPx(3000);
        if(dragState.mode != DragState.MODE_COLLAPSED) {
            // With originY 300 and closePosition 100, this gives 100 + 200 = 300.
            dragState.releaseThreshold = dragState.originY / 3 + dragState.closePosition * 2;
        }
        else {
            // Collapsed mode dismisses upward, so the target goes above the top edge, for example
            // -300 - CLOSE_OFFSET when originY is 300. Negating flingVelocity makes an upward fling
            // count as a dismiss.
            dragState.offscreenPosition = (-dragState.originY) - CLOSE_OFFSET;
            dragState.flingVelocity = -dragState.flingVelocity;
            // Integer division truncates toward zero, so an offscreenPosition of -384 gives -128.
            dragState.releaseThreshold = dragState.offscreenPosition / 3;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // If already dismissed
        if(dismissed) {
            // Intercepting every event after dismissal keeps children from receiving touches.
            return true;
        }
        final int action = ev.getAction();
        // If touched
        if((action == MotionEvent.ACTION_DOWN) || (action == MotionEvent.ACTION_POINTER_DOWN)) {
            if(dismissListener != null) {
                dismissListener.onTouchDown();
            }
        }
        dragHelper.processTouchEvent(ev);
        // Returning false lets events keep flowing to children while the helper still watches them
        // for drags.
        return false;
    }

    private DismissListener dismissListener;

    public void setDismissListener(final DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {

        void onTouchDown();

        void onDragStart();

        void onDismiss();
    }

    public static class DragState {

        public static final int MODE_COLLAPSED = 0;
        public static final int MODE_EXPANDED = 1;

        public int mode;
        public int originY;
        public int closePosition;
        public int dismissPosition;
        public int slideOffset;
        public int height;
        public boolean enabled;

        public int minPosition;
        /**
         * Derived values, written only by setDragState.
         */
        private int flingVelocity;
        private int releaseThreshold;
        private int offscreenPosition;
    }
}
