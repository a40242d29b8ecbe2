/*
 * A handle to a loaded container, with a single listener that is told when a container version
 * becomes available.
 */
package app.ads.identifier;

import app.ads.identifier.services.common.annotation.ApiMarker;
import app.ads.identifier.services.common.api.Handle;
import app.ads.identifier.services.common.api.Outcome;

@ApiMarker
public interface ContainerHandle
    extends
    Handle,
    Outcome
{

    public abstract void release();

    /**
     * The get and set methods hold one listener, so setting a new one replaces the previous one.
     */
    public abstract void setListener(Listener listener);

    public abstract Listener getListener();

    interface Listener
    {
        /**
         * The handle is passed in, so one listener can serve several handles.
         */
        void onContainerAvailable(ContainerHandle handle, String version);
    }
}
