package app.ads.identifier.services.common.api;

/** The outcome of an operation. */
public interface Outcome {
}
