/*
 * Abstract injection module whose handler exposes a BackendRegistry as the BackendLookup binding.
 */
package app.cache;

import app.annotation.Handler;
import app.annotation.PageTokens;

@PageTokens
public abstract class BackendRegistryModule {

    /**
     * Subclasses implement this handler, which maps each BackendRegistry to a BackendLookup.
     */
    @Handler
    public abstract BackendLookup process(BackendRegistry registry);

}
