package app.ads.identifier;

import app.ads.identifier.services.common.annotation.ApiMarker;
import app.ads.identifier.services.common.api.Handle;
import app.ads.identifier.services.common.api.Outcome;

@ApiMarker
public interface ContainerLoader
    extends
    Handle,
    Outcome
{

    public abstract void finish();

    public abstract void process(Listener listener);

    public abstract Listener open();

    interface Listener
    {
        /**
         * The loader is passed in, so one listener can serve several loaders.
         */
        void onEvent(ContainerLoader loader, String value);
    }
}
