/*
 * Sets a loaded drawable on an ImageView, optionally cross-fading from what the view shows now. A
 * LoadingImageView records the URI and placeholder resource it was given, and a later placeholder
 * that matches the recorded resource is skipped. Equality depends only on the view, so an older
 * and a newer request for one view compare equal.
 */
package app.api.internal.common.service.image;

import app.api.internal.common.service.util.Checks;
import app.api.internal.common.service.util.HashUtil;
import app.api.internal.common.widget.api.LoadingImageView;
import app.api.internal.common.widget.api.CrossFadeDrawable;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Puts a loaded image into an ImageView that is held only weakly, so a pending load never keeps
 * the view alive.
 */
public final class ImageViewTarget extends ImageTarget {
    public WeakReference<ImageView> imageViewRef;

    public ImageViewTarget(ImageView imageView, int resId) {
        // A resource target has a null URI, so every resource target's key compares equal.
        super(null, resId);
        Checks.checkNotNull(imageView);
        imageViewRef = new WeakReference<>(imageView);
    }

    public ImageViewTarget(ImageView imageView, Uri uri) {
        // resId 0 means no placeholder resource, so the skip check below never fires for this
        // target.
        super(uri, 0);
        Checks.checkNotNull(imageView);
        imageViewRef = new WeakReference<>(imageView);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ImageViewTarget)) {
            return false;
        }
        // Runs before the weak references are read, so an instance still equals itself after its
        // view has been collected.
        if (this == obj) {
            return true;
        }
        ImageViewTarget otherFeedback = (ImageViewTarget) obj;
        ImageView imageView = imageViewRef.get();
        // Two distinct targets whose view is gone never compare equal.
        ImageView otherImageView = otherFeedback.imageViewRef.get();
        // Equality depends only on the target view, not on the URI or resource, so a new request
        // for the same view matches an older one.
        if (otherImageView == null || imageView == null || !HashUtil.equal(otherImageView, imageView))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash is always consistent with equals, whose result can change once a view is
        // collected.
        return 0;
    }

    @Override
    public void onImageLoaded(Drawable drawable, boolean isAnimated, boolean isProxy, boolean hasFadeIn) {
        // Once the view has been collected, the result is dropped.
        ImageView imageView = imageViewRef.get();
        if (imageView != null) {
            // A placeholder result is neither a proxy nor a fade-in result.
            boolean isPlaceholder = !isProxy && !hasFadeIn;
            if (isPlaceholder && (imageView instanceof LoadingImageView)) {
                // The view already shows this placeholder resource.
                int currentResId = ((LoadingImageView) imageView).getLoadedResId();
                // For example, a LoadingImageView that last kept placeholder 7 gets placeholder 7
                // again: the method returns without redrawing or fading.
                int newResId = resId;
                // Zero means no resource, so it never counts as a match.
                if (newResId != 0 && currentResId == newResId) {
                    return;
                }
            }
            boolean animate = shouldFade(isAnimated, isProxy);
            // Stays null. It is recorded as the view's URI when the result has no fade-in.
            Uri uri = null;
            if (animate) {
                // Taken before setImageDrawable below replaces it, so the fade starts from what
                // the user sees now.
                Drawable currentDrawable = imageView.getDrawable();
                if (currentDrawable instanceof CrossFadeDrawable) {
                    // Fading from the end state of a running fade keeps cross-fades from nesting.
                    currentDrawable = ((CrossFadeDrawable) currentDrawable).getEndDrawable();
                }
                drawable = new CrossFadeDrawable(currentDrawable, drawable);
            }
            // The drawable is set before the view's URI and resource are updated, so the view's
            // state describes what it is showing.
            imageView.setImageDrawable(drawable);
            if (imageView instanceof LoadingImageView) {
                // A result without fade-in records no URI. The resId is kept only for a
                // placeholder and is 0 otherwise, so the skip check above matches only a
                // placeholder that is actually shown.
                ((LoadingImageView) imageView).setUri(hasFadeIn ? key.uri : uri);
                ((LoadingImageView) imageView).setLoadedResId(isPlaceholder ? resId : 0);
            }
            // drawable is a CrossFadeDrawable here, because the same animate flag built it above.
            if (animate) {
                ((CrossFadeDrawable) drawable).setDuration(250);
            }
        }
    }
}
