/*
 * Factory hook that turns a scheduler into a Container; LoaderContainerSupplier builds a new one
 * on every call.
 */
package app.vendor.android.ads.identifier;

import app.ads.identifier.services.ads.identifier.container.Container;
import app.ads.sdk.internal.identifier.Scheduler;

/** Makes a container that the given scheduler loads. */
public interface ContainerSupplier {
    Container createContainer(Scheduler scheduler);
}
