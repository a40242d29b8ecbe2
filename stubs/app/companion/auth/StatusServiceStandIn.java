package app.companion.auth;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IInterface;

/**
 * Stand-in for the companion service app's status service: the binder that a bind to that service
 * hands back. Register it under Robolectric with
 * shadowOf(application).setComponentNameAndServiceForBindService(COMPONENT, standIn).
 */
public class StatusServiceStandIn extends Binder implements IInterface {
    public static final String ACTION = "app.companion.auth.status.START";
    public static final ComponentName COMPONENT = new ComponentName("app.companion", "app.companion.auth.StatusService");
    public static final String DESCRIPTOR = "app.companion.auth.IStatusService";

    public StatusServiceStandIn() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }
}
