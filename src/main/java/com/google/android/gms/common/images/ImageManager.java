/*
 * Holds only the listener type for image loads; the private constructor keeps the class from being
 * instantiated.
 */
package com.google.android.gms.common.images;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** Loads images for views and listeners. */
public final class ImageManager {
    private ImageManager() {
    }

    /** Told when the image of a URI has loaded. */
    public interface OnImageLoadedListener {
        void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable);
    }
}
