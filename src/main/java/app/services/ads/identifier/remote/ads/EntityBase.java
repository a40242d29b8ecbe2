package app.services.ads.identifier.remote.ads;

/**
 * Declares no members; BaseStub.instance is typed with it.
 */
public interface EntityBase {

}
