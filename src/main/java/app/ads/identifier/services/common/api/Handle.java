package app.ads.identifier.services.common.api;

/** Something that holds resources until released. */
public interface Handle {
}
