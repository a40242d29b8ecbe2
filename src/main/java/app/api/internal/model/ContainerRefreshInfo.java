package app.api.internal.model;

import app.api.internal.common.service.manager.api.ServiceApi;
import app.api.internal.common.service.manager.util.ObjectUtils;

public final class ContainerRefreshInfo<O extends ServiceApi.Options> {

    public final ServiceApi<O> ToStringHelper;
    public final O value;

    public final int identityHash;
    public final boolean fresh;

    public ContainerRefreshInfo(ServiceApi<O> connectionListener, O o) {
        this.fresh = false;
        this.ToStringHelper = connectionListener;
        this.value = o;
        // Hashes the same two fields that equals compares for non-fresh keys, so equal keys get
        // equal hashes.
        this.identityHash = ObjectUtils.hash(connectionListener, this.value);
    }

    // A key built without options is unique: it only equals itself.
    public ContainerRefreshInfo(ServiceApi<O> connectionListener) {
        this.fresh = true;
        this.ToStringHelper = connectionListener;
        this.value = null;
        // Fresh keys equal only themselves, so an identity hash is enough to stay consistent with
        // equals.
        this.identityHash = System.identityHashCode(this);
    }

    public final String ToStringHelper() {
        return this.ToStringHelper.getName();
    }

    public static <O extends ServiceApi.Options> ContainerRefreshInfo<O> create(ServiceApi<O> connectionListener, O o) {
        return new ContainerRefreshInfo<>(connectionListener, o);
    }

    public static <O extends ServiceApi.Options> ContainerRefreshInfo<O> createUnique(ServiceApi<O> connectionListener) {
        return new ContainerRefreshInfo<>(connectionListener);
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof ContainerRefreshInfo) {
                ContainerRefreshInfo sp = (ContainerRefreshInfo) o;
                // If either side is fresh this is false, so a fresh key matches only through the
                // identity check above.
                return !this.fresh && !sp.fresh && ObjectUtils.equal(this.ToStringHelper, sp.ToStringHelper) && ObjectUtils.equal(this.value, sp.value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
