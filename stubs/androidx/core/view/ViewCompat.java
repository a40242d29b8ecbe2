package androidx.core.view;

import android.view.View;

/**
 * Stand-in for the androidx ViewCompat helper: hands on to the framework's View method.
 */
public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
