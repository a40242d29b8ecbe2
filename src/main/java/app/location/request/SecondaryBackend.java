package app.location.request;

/**
 * The secondary implementation's type.
 */
public interface SecondaryBackend {
}
