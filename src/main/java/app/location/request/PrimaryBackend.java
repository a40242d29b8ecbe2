package app.location.request;

/**
 * The primary implementation's type.
 */
public interface PrimaryBackend {
}
