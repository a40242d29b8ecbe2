/*
 * Result callback that passes each result together with its fixed DataHolder to handleResult, and
 * closes that holder on release. Subclasses implement handleResult; onResult is final, so the
 * holder is always attached to the result.
 */
package app.core.sdk.service.common.api.internal;

import com.google.android.gms.common.data.DataHolder;
import app.core.sdk.service.common.annotation.Keep;

@Keep
public abstract class DataHolderNotifier<L> implements ResultCallbacks.ResultCallback<L> {

    public final DataHolder dataHolder;

    @Keep
    public DataHolderNotifier(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Keep
    @Override
    public void release() {
        DataHolder dataHolder = this.dataHolder;
        // The holder may be null, in which case release does nothing.
        if (dataHolder != null) {
            dataHolder.close();
        }
    }

    @Keep
    public abstract void handleResult(L result, DataHolder dataHolder);

    @Keep
    @Override
    public final void onResult(L result) {
        handleResult(result, dataHolder);
    }
}
