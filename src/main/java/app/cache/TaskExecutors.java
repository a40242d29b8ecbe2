package app.cache;

import app.cache.provider.Settings2;

public interface TaskExecutors {
    Tokens tokensFor(ContainerSource currentLabelSource);
    /**
     * The return type lets an implementation hand back another Settings2 than the one passed in.
     */
    Settings2 applySettings(Settings2 settings2);
}
