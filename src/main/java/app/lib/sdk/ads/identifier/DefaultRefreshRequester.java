/*
 * RefreshRequester for a container loaded as the default: it passes null as its second base
 * argument and its refresh only logs a warning.
 */
package app.lib.sdk.ads.identifier;

import app.ads.identifier.AppLog;

/** What a container loaded as the default asks of its holder: no refresh, as it has no server. */
public final class DefaultRefreshRequester extends RefreshRequester {

    public DefaultRefreshRequester(ContainerHolderImpl holder) {
        super(holder, null);
    }

    @Override
    public void refresh() {
        AppLog.warn("Refresh ignored: the container was loaded as the default.");
    }
}
