/*
 * Injectable builder of backend CreationContext objects. It holds one Context and two Source
 * bindings and combines them with a backend name on each create call. BackendRegistry calls create
 * with the name of the backend it is building.
 */
package app.cache;

import android.content.Context;
import app.core.transport.core.cache.backend.CreationContext;
import app.source.PrimarySource;
import app.source.SecondarySource;
import app.source.Source;
import javax.inject.Inject;

public class CreationContextFactory {

    public final Context context;
    public final Source primary;
    public final Source secondary;

    /**
     * The qualifiers tell apart two bindings of the same Source type. Without them the injector
     * could not choose which one fills each parameter.
     */
    public @Inject
    CreationContextFactory(Context context,
                @PrimarySource
                          Source source,
                @SecondarySource
                          Source secondary) {
        // There are no null checks here, so a null binding is stored as it is and passed on to
        // CreationContext.create.
        this.context = context;
        this.primary = source;
        this.secondary = secondary;
    }

    /**
     * The fields are final, so every call combines the same context and sources with the given
     * string.
     */
    public CreationContext create(String str) {
        return createConfig(context, primary, secondary, str);
    }

    /**
     * Primary must come before secondary. Both are Source, so swapping them would still compile.
     */
    public static CreationContext createConfig(Context context, Source primary,
                      Source secondary, String str) {
        // Arguments follow the order of CreationContext.create: context, primary, secondary, then
        // the name.
        return CreationContext.create(context, primary, secondary, str);
    }
}
