package app.ads.identifier;

import android.content.Context;

/** The value provider of an app: it holds the application context. */
public final class Experimental implements ValueProvider {
    public final Context context;

    private Experimental(Context context) {
        this.context = context;
    }

    public static ValueProvider source(Context context) {
        return new Experimental(context.getApplicationContext());
    }
}
