package app.lib.sdk.ads.identifier;

/** Decides whether a loaded container may settle its holder's pending result. */
public interface ContainerRefresher {
    boolean shouldRefresh(ContainerRequest request);
}
