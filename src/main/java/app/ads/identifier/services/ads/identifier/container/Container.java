package app.ads.identifier.services.ads.identifier.container;

/** A container that a ContainerFactory creates. */
public class Container {
}
