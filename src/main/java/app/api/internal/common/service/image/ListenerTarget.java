/*
 * Delivers a finished image to an OnImageLoadedListener along with the request URI. The listener
 * is held weakly, so a listener that has been collected simply gets nothing. Equality combines the
 * listener and the key, and the hash uses only the key.
 */
package app.api.internal.common.service.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.api.internal.common.service.util.Checks;
import app.api.internal.common.service.util.HashUtil;

import com.google.android.gms.common.images.ImageManager;

import java.lang.ref.WeakReference;

/**
 * Forwards a loaded image to a listener that is held only weakly, so a pending request never keeps
 * the listener alive.
 */
public final class ListenerTarget extends ImageTarget {

    public WeakReference<ImageManager.OnImageLoadedListener> imageManagerRef;

    public ListenerTarget(ImageManager.OnImageLoadedListener imageManager, Uri uri) {
        // Listener targets always carry a URI and no placeholder resource.
        super(uri, 0);
        Checks.checkNotNull(imageManager);
        imageManagerRef = new WeakReference<>(imageManager);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ListenerTarget)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ListenerTarget otherFeedback = (ListenerTarget) obj;
        // Both references are read once and compared as local values, so a collection between the
        // two reads cannot change the result.
        ImageManager.OnImageLoadedListener otherImageManager = otherFeedback.imageManagerRef.get();
        ImageManager.OnImageLoadedListener thisImageManager = imageManagerRef.get();
        // If either reference has been cleared, two distinct instances are unequal, even when they
        // were built from the same listener.
        if (otherImageManager == null || thisImageManager == null || !HashUtil.equal(otherImageManager, thisImageManager))
            return false;
        // The same listener with two different URIs makes two unequal targets, so separate
        // requests stay apart.
        return HashUtil.equal(otherFeedback.key, key);
    }

    @Override
    public int hashCode() {
        // Equal instances always share an equal key, so hashing only the key stays
        // consistent with equals.
        return HashUtil.hashOf(key);
    }

    @Override
    public void onImageLoaded(Drawable drawable, boolean isAnimated, boolean isProxy, boolean hasFadeIn) {
        // Proxy results are dropped. Only the final image reaches the listener, together with the
        // request URI.
        if (!isProxy) {
            ImageManager.OnImageLoadedListener imageManager = imageManagerRef.get();
            if (imageManager != null) {
                // The request URI, not the loaded drawable, tells the listener which request
                // finished. hasFadeIn is passed through as the third argument.
                imageManager.onImageLoaded(key.uri, drawable, hasFadeIn);
            }
        }
    }
}
