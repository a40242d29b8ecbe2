package app.api.internal;

/** The outcome that a {@link Task} delivers. */
public interface Result {
}
