package app.location.request;

/**
 * The callback that the factory passes to each implementation.
 */
public interface BackendListener {
}
