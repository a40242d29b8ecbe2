package app.cache;

import android.content.Context;
import app.core.transport.core.cache.backend.Config;
import app.source.PrimarySource;
import app.source.SecondarySource;
import app.source.Source;
import javax.inject.Inject;

public class CacheLoader {

    public final Context executor;
    public final Source source;
    public final Source ToStringHelper;

    /**
     * The qualifiers tell apart two bindings of the same Source type. Without them the injector
     * could not choose which one fills each parameter.
     */
    public @Inject
    CacheLoader(Context context,
                @PrimarySource
                          Source source,
                @SecondarySource
                          Source secondary) {
        this.executor = context;
        this.source = source;
        this.ToStringHelper = secondary;
    }

    /**
     * The fields are final, so every call combines the same context and sources with the given
     * string.
     */
    public Config executor(String str) {
        return createConfig(executor, source, ToStringHelper, str);
    }

    /**
     * Primary must come before secondary. Both are Source, so swapping them would still compile.
     */
    public static Config createConfig(Context context, Source primary,
                      Source secondary, String str) {
        return Config.create(context, primary, secondary, str);
    }
}
