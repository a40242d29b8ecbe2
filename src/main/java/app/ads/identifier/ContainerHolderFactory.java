/*
 * The default HolderFactory of ContainerManager, which builds a ContainerHolderImpl from exactly
 * the arguments it receives.
 */
package app.ads.identifier;

import android.content.Context;
import android.os.Looper;

import app.ads.sdk.internal.identifier.ContainerManager;
import app.ads.sdk.internal.identifier.Scheduler;
import app.lib.sdk.ads.identifier.ContainerHolderImpl;

public final class ContainerHolderFactory implements ContainerManager.HolderFactory {
    @Override
    public final ContainerHolderImpl create(Context context, ContainerManager containerManager, Looper looper, String name, int value, Scheduler scheduler) {
        // Arguments are passed straight through in the same order, including a looper that may be
        // null.
        return new ContainerHolderImpl(context, containerManager, looper, name, value, scheduler);
    }
}
