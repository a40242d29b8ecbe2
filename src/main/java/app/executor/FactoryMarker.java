package app.executor;

/**
 * Empty final class; one DefaultExecutorFactory constructor accepts and ignores it.
 */
public final class FactoryMarker {

}
