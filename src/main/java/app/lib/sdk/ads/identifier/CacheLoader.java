package app.lib.sdk.ads.identifier;

/** Takes any container; when fresh ones are asked for, only one loaded within the refresh period. */
public final class CacheLoader implements ContainerRefresher {
    public final ContainerHolderImpl holder;
    public final boolean fresh;

    public CacheLoader(ContainerHolderImpl holder, boolean fresh) {
        this.holder = holder;
        this.fresh = fresh;
    }

    @Override
    public boolean shouldRefresh(ContainerRequest request) {
        return !fresh || ContainerHolderImpl.getRefreshSource(holder).now() - request.time
                < ContainerHolderImpl.getParams(holder).source();
    }
}
