package app.ads.identifier;

/** A provider of values bound to an app context. */
public interface ValueProvider {
}
