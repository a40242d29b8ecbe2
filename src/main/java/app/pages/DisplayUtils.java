/*
 * Converts dp to pixels using the system display density.
 */
package app.pages;

import android.content.res.Resources;

public class DisplayUtils {
    /**
     * Density-independent pixels to pixels with the display's density.
     */
    public static int dpToPx(int dp) {
        // Math.round rounds half up: 3 dp at density 1.5 is 4.5, which gives 5 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
