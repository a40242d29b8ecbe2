/*
 * Memoises availability codes per minimum version in a SparseIntArray. resolve first checks the
 * client's enabled flag, then the stored code for its version, then whether any higher version
 * already resolved to 0. Only then does it ask the resolver, storing whatever it gets. Nothing
 * here synchronises access to the array.
 */
package app.auth.account.api.model.response;

import android.content.Context;
import android.util.SparseIntArray;

import app.auth.account.api.model.VersionResolvers;
import app.auth.account.api.model.VersionResolver;
import app.auth.account.api.model.client.ServiceClientSupport;

import support.annotation.KeepAnnotation;

/**
 * Caches resolver results per minimum APK version, with -1 meaning "not cached".
 */
public class AvailabilityCache {
    /**
     * Not final, so it can be replaced after construction; any cached codes are kept if it is.
     */
    public VersionResolver resolver;
    public final SparseIntArray results;

    public AvailabilityCache() {
        this(VersionResolvers.defaultResolver());
    }

    public AvailabilityCache(@KeepAnnotation VersionResolver resolver) {
        this.results = new SparseIntArray();
        Checks.checkNotNull(resolver);
        this.resolver = resolver;
    }

    public int resolve(@KeepAnnotation Context context, @KeepAnnotation ServiceClientSupport.VersionedClient client) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(client);
        // Disabled clients get 0 and leave the cache untouched.
        if (!client.isEnabled()) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        // A stored -1 is read as a miss, so a resolver result of -1 is asked for again on every
        // call.
        int result = this.results.get(minApkVersion, -1);
        if (result == -1) {
            // The scan covers every cached key. Example: with 12 cached as 0, resolving version 10
            // finds 12 > 10 with 0, returns 0 and caches 10 as 0 without calling the resolver.
            // Resolving 14 finds no higher key and calls it.
            int index = 0;
            while (true) {
                if (index < this.results.size()) {
                    int keyAt = this.results.keyAt(index);
                    // A higher cached version that resolved to 0 means 0 for this one too.
                    if (keyAt > minApkVersion && this.results.get(keyAt) == 0) {
                        result = 0;
                        break;
                    }
                    index++;
                } else {
                    result = -1;
                    break;
                }
            }
            if (result == -1) {
                result = this.resolver.resolve(context, minApkVersion);
            }
            // Results from the higher-version shortcut are cached too.
            this.results.put(minApkVersion, result);
            return result;
        }
        return result;
    }

    /**
     * Forces the next resolve for each version to ask the resolver again.
     */
    public void clear() {
        this.results.clear();
    }
}
