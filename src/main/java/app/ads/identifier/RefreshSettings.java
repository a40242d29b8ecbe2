package app.ads.identifier;

import android.content.Context;
import android.os.Looper;

public final class RefreshSettings implements ContainerSource.ConnectionListener {
    @Override
    public final ContainerLoader2 executor(Context context, ContainerSource containerSource, Looper looper, String name, int value, Scheduler scheduler) {
        return new ContainerLoader2(context, containerSource, looper, name, value, scheduler);
    }
}
