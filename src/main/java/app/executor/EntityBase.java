package app.executor;

/**
 * Empty final class; one CallableContinuation constructor accepts and ignores it.
 */
public final class EntityBase {

}
