package app.service.pkg.util.sig.platform;

import app.service.pkg.util.sig.annotation.insert;
import app.service.pkg.util.sig.common.ResultMarker;

import android.content.Context;

@insert
public class CallableContinuation {

    public static CallableContinuation source = new CallableContinuation();

    public BooleanTokenBuffer executor = null;

    
    /**
     * Creates the buffer once under the lock; later calls return the same buffer and ignore their
     * context.
     */
    @ResultMarker
    private final synchronized BooleanTokenBuffer source(Context context) {
        if (this.executor == null) {
            // The application context outlives any activity, so the cached buffer keeps no
            // short-lived context alive.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.executor = new BooleanTokenBuffer(appContext);
        }
        return this.executor;
    }

    
    @insert
    public static BooleanTokenBuffer executor(Context context) {
        return source.source(context);
    }
}
