/*
 * Only stores values: setUri and setLoadedResId change no drawable, and the URI has no getter
 * here. loadedResId is 0 until set.
 */
package app.api.internal.common.widget.api;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** An ImageView that remembers which URI and placeholder resource it shows. */
public class LoadingImageView extends ImageView {
    private Uri uri;
    private int loadedResId;

    public LoadingImageView(Context context) {
        super(context);
    }

    public int getLoadedResId() {
        return loadedResId;
    }

    public void setLoadedResId(int resId) {
        loadedResId = resId;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
