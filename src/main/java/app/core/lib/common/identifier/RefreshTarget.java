package app.core.lib.common.identifier;

/**
 * What a ContainerRefresher is asked to refresh.
 */
public interface RefreshTarget {
}
