/*
 * Handler wiring: messages go to the callback first and reach handleMessage only when the callback
 * returns false.
 */
package app.ads.identifier.services.internal.core;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the given looper whose messages go to the given callback. */
public class CallbackHandler extends Handler {

    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
