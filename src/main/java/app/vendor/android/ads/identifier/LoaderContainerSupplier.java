/*
 * ContainerSupplier backed by a DefaultServerLoader. Each createContainer call reads the loader's
 * id and container version through static accessors and pairs them with the caller's scheduler in
 * a new Container.
 */
package app.vendor.android.ads.identifier;

import app.ads.identifier.services.ads.identifier.container.Container;
import app.ads.sdk.internal.identifier.Scheduler;
import app.lib.sdk.ads.identifier.DefaultServerLoader;

/**
 * Creates containers from the wrapped scheduler.
 * @noinspection ClassCanBeRecord
 */

public final class LoaderContainerSupplier implements ContainerSupplier {

    public final DefaultServerLoader loader;

    public LoaderContainerSupplier(DefaultServerLoader computeExecutor) {
      this.loader = computeExecutor;
    }

    @Override
    public Container createContainer(Scheduler scheduler) {
      // Each call builds a new Container from the wrapped scheduler's id and name plus the given
      // scheduler.
      return new Container(DefaultServerLoader.getId(this.loader), DefaultServerLoader.getContainerVersion(this.loader), scheduler);
    }
  }
