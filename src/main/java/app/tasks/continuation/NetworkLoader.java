package app.tasks.continuation;

/**
 * Type of the argument that the AbstractParams constructor takes and ignores.
 */
public interface NetworkLoader {
}
