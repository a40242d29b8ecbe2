/*
 * Decides whether a holder's current container may be handed out, judged by its age.
 */
package app.lib.sdk.ads.identifier;

/** Takes any container; when fresh ones are asked for, only one loaded within the refresh period. */
public final class FreshResultFilter implements ResultFilter {
    public final ContainerHolderImpl holder;
    public final boolean fresh;

    public FreshResultFilter(ContainerHolderImpl holder, boolean fresh) {
        this.holder = holder;
        this.fresh = fresh;
    }

    @Override
    public boolean accepts(ContainerRequest request) {
        // Strict comparison against the 12-hour period of 43,200,000 ms: a container loaded
        // 43,199,999 ms ago is accepted, one loaded 43,200,000 ms ago is not.
        return !fresh || ContainerHolderImpl.getRefreshSource(holder).now() - request.time
                < ContainerHolderImpl.getRefreshPolicy(holder).getRefreshPeriod();
    }
}
