/*
 * Abstract hub exposing a Host, through which ResettableComponent reads the display size.
 */
package app.analytics.sdk.core.data.event;

import app.commands.core.Host;

/** What ScreenResolution and the other components of this package need of the analytics hub. */
public abstract class ComponentHub extends app.sdk.internal.analytics.event.core.SchedulerHub {
    public abstract Host getHost();
}
