/*
 * Checks how ImageViewTarget puts a loaded drawable into a view: directly or through a
 * CrossFadeDrawable. A LoadingImageView keeps its first drawable when the same id 7 is loaded
 * again. ListenerTarget forwards only some loads to its callback.
 */
package app.api.internal.common.service.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.internal.common.widget.api.LoadingImageView;
import app.api.internal.common.widget.api.CrossFadeDrawable;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTargetTest {

    /**
     * Unwraps a CrossFadeDrawable to its end drawable, so assertions compare the image actually
     * being faded to.
     */
    private static Drawable shown(ImageView view) {
        Drawable d = view.getDrawable();
        return d instanceof CrossFadeDrawable ? ((CrossFadeDrawable) d).getEndDrawable() : d;
    }

    @Test
    public void targetsSetTheImageOrTellTheirListener() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Drawable red = new ColorDrawable(Color.RED);
        Uri uri = Uri.parse("content://images/1");
        // With false as the second argument, the drawable is set directly.
        new ImageViewTarget(view, uri).onImageLoaded(red, false, false, true);
        assertSame(red, view.getDrawable());
        Drawable blue = new ColorDrawable(Color.BLUE);
        // With true as the second argument, the view gets a CrossFadeDrawable ending on blue.
        new ImageViewTarget(view, uri).onImageLoaded(blue, true, false, true);
        assertTrue(view.getDrawable() instanceof CrossFadeDrawable);
        assertSame(blue, shown(view));

        LoadingImageView first = new LoadingImageView(RuntimeEnvironment.getApplication());
        LoadingImageView second = new LoadingImageView(RuntimeEnvironment.getApplication());
        Drawable placeholder = new ColorDrawable(Color.GRAY);
        new ImageViewTarget(first, 7).onImageLoaded(placeholder, false, false, false);
        new ImageViewTarget(first, 7).onImageLoaded(red, false, false, false);
        // The second load for id 7 on the same view leaves the placeholder showing, while a fresh
        // view given the same call shows red.
        assertSame(placeholder, shown(first));
        new ImageViewTarget(second, 7).onImageLoaded(red, false, false, false);
        assertSame(red, shown(second));

        List<Object> told = new ArrayList<>();
        // The callback records the uri, the drawable and the last flag as one entry.
        ListenerTarget target = new ListenerTarget((u, d, requested) -> told.add(List.of(u, d, requested)), uri);
        // This call, with true as the third argument, is not forwarded; only the next one reaches
        // the callback.
        target.onImageLoaded(placeholder, false, true, false);
        target.onImageLoaded(red, false, false, true);
        assertEquals(List.of(List.of(uri, red, true)), told);
        assertTrue(target.equals(target));
    }
}
