package app.ads.identifier;

import android.content.Context;
import android.os.Looper;

import app.ads.sdk.internal.identifier.ContainerSource;
import app.ads.sdk.internal.identifier.Scheduler;
import app.lib.sdk.ads.identifier.ContainerHolderImpl;

public final class RefreshSettings implements ContainerSource.ConnectionListener {
    @Override
    public final ContainerHolderImpl create(Context context, ContainerSource containerSource, Looper looper, String name, int value, Scheduler scheduler) {
        return new ContainerHolderImpl(context, containerSource, looper, name, value, scheduler);
    }
}
