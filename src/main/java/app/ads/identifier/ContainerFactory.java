/*
 * Abstracts how a Container is produced, so callers never construct one directly.
 */
package app.ads.identifier;

import app.ads.identifier.services.ads.identifier.container.Container;

public interface ContainerFactory
{

    public abstract Container create();
}
