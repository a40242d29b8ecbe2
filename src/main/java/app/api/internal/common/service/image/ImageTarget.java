/*
 * Holds what a load was requested for and defines the callback that receives the drawable.
 * ImageViewTarget and ListenerTarget build on the URI key and the fade rule here.
 */
package app.api.internal.common.service.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Base of an image-load target: what was asked for (a URI, or a resource id for a placeholder) and
 * what to do with the drawable once it is loaded.
 */
public abstract class ImageTarget {

    /** The URI that a load was asked for; two keys are equal when their URIs are. */
    public static final class Key {
        public final Uri uri;

        public Key(Uri uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object obj) {
            // Two null URIs compare equal. A resource-only ImageViewTarget has a null URI, so
            // every such key matches the others.
            return obj instanceof Key && (uri == null ? ((Key) obj).uri == null : uri.equals(((Key) obj).uri));
        }

        @Override
        public int hashCode() {
            // Null hashes to 0, matching equals, which treats all null-URI keys as one.
            return uri == null ? 0 : uri.hashCode();
        }
    }

    public final Key key;
    /**
     * 0 when the target was built from a URI. ImageViewTarget treats 0 as no resource.
     */
    public int resId;

    public ImageTarget(Uri uri, int resId) {
        this.key = new Key(uri);
        this.resId = resId;
    }

    /** A fade that was asked for is drawn, except for a proxy (stand-in) image. */
    public boolean shouldFade(boolean isAnimated, boolean isProxy) {
        // Only (true, false) fades. A proxy never fades, and neither does a request that asked for
        // no animation.
        return isAnimated && !isProxy;
    }

    public abstract void onImageLoaded(Drawable drawable, boolean isAnimated, boolean isProxy, boolean hasFadeIn);
}
