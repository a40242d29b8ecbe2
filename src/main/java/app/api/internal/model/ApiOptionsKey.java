/*
 * Identifies an API together with its options, for use as a hash key. A shared key from create
 * equals any other shared key with the same api and options, while a key from createUnique equals
 * only itself. The hash is fixed at construction, so options must not later change in a way that
 * alters equals.
 */
package app.api.internal.model;

import app.api.internal.common.service.manager.api.ServiceApi;
import app.api.internal.common.service.manager.util.ObjectUtils;

public final class ApiOptionsKey<O extends ServiceApi.Options> {

    public final ServiceApi<O> api;
    public final O options;

    public final int hash;
    public final boolean unique;

    public ApiOptionsKey(ServiceApi<O> api, O options) {
        this.unique = false;
        this.api = api;
        this.options = options;
        // Hashes the same two fields that equals compares for non-unique keys, so equal keys get
        // equal hashes.
        this.hash = ObjectUtils.hash(api, this.options);
    }

    // A key built without options is unique: it only equals itself.
    public ApiOptionsKey(ServiceApi<O> api) {
        this.unique = true;
        this.api = api;
        this.options = null;
        // Unique keys equal only themselves, so an identity hash is enough to stay consistent with
        // equals.
        this.hash = System.identityHashCode(this);
    }

    public final String getApiName() {
        // Throws NullPointerException when api is null.
        return this.api.getName();
    }

    public static <O extends ServiceApi.Options> ApiOptionsKey<O> create(ServiceApi<O> api, O options) {
        return new ApiOptionsKey<>(api, options);
    }

    public static <O extends ServiceApi.Options> ApiOptionsKey<O> createUnique(ServiceApi<O> api) {
        return new ApiOptionsKey<>(api);
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof ApiOptionsKey) {
                ApiOptionsKey sp = (ApiOptionsKey) o;
                // If either side is unique this is false, so a unique key matches only through the
                // identity check above.
                return !this.unique && !sp.unique && ObjectUtils.equal(this.api, sp.api) && ObjectUtils.equal(this.options, sp.options);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
