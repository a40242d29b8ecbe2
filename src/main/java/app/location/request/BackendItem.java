package app.location.request;

/**
 * One result item of an implementation.
 */
public class BackendItem {
}
