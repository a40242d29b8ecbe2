/*
 * Callback that refreshes the given target and returns a boolean result.
 */
package app.core.lib.common.identifier;

public interface ContainerRefresher {
   boolean refresh(RefreshTarget target);
}
