package app.services.ads.identifier.remote.ads;

/**
 * Declares no members; BooleanTokenBuffer.instance is typed with it.
 */
public interface EntityBase {

}
