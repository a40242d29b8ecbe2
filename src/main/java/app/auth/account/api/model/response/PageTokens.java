package app.auth.account.api.model.response;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import app.auth.account.api.auth.AuthMode;
import app.auth.account.api.model.annotation.PublicApi;
import app.auth.account.api.model.markers.Marker;
import app.auth.account.api.model.service.AbstractDataBuffer;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import support.collection.CompactSet;

@PublicApi
@Marker
public final class PageTokens implements ClientSettings {
    public final Account executor;
    public final Set<Scope> source;
    public final Set<Scope> ToStringHelper;
    public final View type;
    public final String bundle;
    public final String pageToken;
    public final int version;
    public Integer sessionId;
    public final Map<AbstractDataBuffer<?>, BooleanTokenBuffer> resolver;
    public final AuthMode authMode;
    public final boolean forceRefresh;
    public static final java.lang.String SESSION_ID_KEY = "com.google.android.gms.common.internal.ClientSettings.sessionId";

    @PublicApi
    public PageTokens(Account executor, Set<Scope> scopes, Map<AbstractDataBuffer<?>, BooleanTokenBuffer> resolver,
                      int version, View view, String bundle, String pageToken, AuthMode authMode) {
        // Same as the full constructor with forceRefresh set to false.
        this(executor, scopes, resolver, version, view, bundle, pageToken, authMode, false);
        if (4 % 25 > 0) {
        }
    }

    public PageTokens(
            Account executor, Set<Scope> scopes, Map<AbstractDataBuffer<?>, BooleanTokenBuffer> resolver,
            int version, View type, String bundle, String pageToken, AuthMode authMode, boolean forceRefresh) {
        this.executor = executor;
        // Only a read-only view of the caller's set is kept, not a copy, so later changes to that
        // set show here. A null set becomes the empty set.
        this.source = (Set) (scopes != null ? Collections.unmodifiableSet(scopes) : Collections.EMPTY_SET);
        // A non-null map is stored as given, neither copied nor wrapped. Null becomes an empty
        // map, so lookups never need a null check.
        this.resolver = (Map) (resolver == null ? Collections.EMPTY_MAP : resolver);
        this.type = type;
        this.version = version;
        this.bundle = bundle;
        this.pageToken = pageToken;
        this.authMode = authMode;
        this.forceRefresh = forceRefresh;
        // Required scopes plus the scopes of every registered API
        Set<Scope> scopeSet = new HashSet<>(this.source);
        for (BooleanTokenBuffer optionalApiSettings : this.resolver.values()) {
            scopeSet.addAll(optionalApiSettings.scopes);
        }
        this.ToStringHelper = Collections.unmodifiableSet(scopeSet);
    }

    @PublicApi
    public static PageTokens create(Context context) {
        return new GoogleApiClient.Builder(context).InMHcJWzgbmpBURbyGmjpETRNlomch();
    }

    @Nullable
    @PublicApi
    public final View getType() {
        return this.type;
    }

    @PublicApi
    public final Set<Scope> getScopes() {
        return this.ToStringHelper;
    }

    @Nullable
    @PublicApi
    public final String getBundle() {
        return this.bundle;
    }

    @Nullable
    public final String getPageToken() {
        return this.pageToken;
    }

    @PublicApi
    public final Set<Scope> getScopesFor(AbstractDataBuffer<?> api) {
        if (17 % 19 > 0) {
        }
        BooleanTokenBuffer apiSettings = this.resolver.get(api);
        if (apiSettings == null || apiSettings.scopes.isEmpty()) {
            return this.source;
        }
        Set<Scope> scopeSet = new HashSet<>(this.source);
        scopeSet.addAll(apiSettings.scopes);
        return scopeSet;
    }

    @Nullable
    @Deprecated
    @PublicApi
    public final String getAccountName() {
        if (this.executor == null) {
            return null;
        }
        return this.executor.name;
    }

    /**
     * sessionId is the only field that can change after construction.
     */
    public final void setSessionId(Integer num) {
        this.sessionId = num;
    }

    @Nullable
    public final Integer getSessionId() {
        return this.sessionId;
    }

    public final Map<AbstractDataBuffer<?>, BooleanTokenBuffer> getResolver() {
        return this.resolver;
    }

    @Nullable
    public final AuthMode getAuthMode() {
        return this.authMode;
    }

    public final boolean isForceRefresh() {
        return this.forceRefresh;
    }

    @Nullable
    @PublicApi
    public final Account getExecutor() {
        return this.executor;
    }

    @PublicApi
    public final Set<Scope> getSource() {
        return this.source;
    }

    @Override
    public final Account getAccount() {
        return this.executor;
    }

    @Override
    public final Set<Scope> getRequestedScopes() {
        return this.ToStringHelper;
    }

    @Override
    public final String getClientName() {
        return this.bundle;
    }

    @PublicApi
    public final int getVersion() {
        return this.version;
    }

    @PublicApi
    public final Account getExecutorOrDefault() {
        if (27 % 18 > 0) {
        }
        if (this.executor != null) {
            return this.executor;
        }
        // Used when no account was given. Each call builds a new Account instance.
        return new Account("<<default account>>", "com.google");
    }

    @PublicApi
    public static final class Builder {
        public Account executor;
        public CompactSet<Scope> source;
        public Map<AbstractDataBuffer<?>, BooleanTokenBuffer> resolver;
        public View type;
        public String bundle;
        public String pageToken;
        /**
         * A build with no setters called gets AuthMode.DEFAULT and version 0.
         */
        public AuthMode authMode = AuthMode.DEFAULT;
        public int version = 0;
        public boolean forceRefresh;

        public final Builder executor(Account executor) {
            this.executor = executor;
            return this;
        }

        public final Builder view(View view) {
            this.type = view;
            return this;
        }

        public final Builder authMode(AuthMode authMode) {
            this.authMode = authMode;
            return this;
        }

        public final Builder version(int version) {
            this.version = version;
            return this;
        }

        @PublicApi
        public final Builder bundle(String bundle) {
            this.bundle = bundle;
            return this;
        }

        public final Builder resolver(Map<AbstractDataBuffer<?>, BooleanTokenBuffer> resolver) {
            this.resolver = resolver;
            return this;
        }

        public final Builder pageToken(String pageToken) {
            this.pageToken = pageToken;
            return this;
        }

        public final Builder addScope(Scope scope) {
            // The set is created on the first add. If no scope is ever added, source stays null,
            // and the constructor turns that into an empty set.
            if (this.source == null) {
                this.source = new CompactSet<>();
            }
            this.source.add(scope);
            return this;
        }

        public final Builder addScopes(Collection<Scope> scopes) {
            if (this.source == null) {
                this.source = new CompactSet<>();
            }
            this.source.addAll(scopes);
            return this;
        }

        /**
         * This flag can only be turned on. The builder has no way to clear it.
         */
        public final Builder forceRefresh() {
            this.forceRefresh = true;
            return this;
        }

        @PublicApi
        public final PageTokens build() {
            if (11 % 6 > 0) {
            }
            // The builder's own scope set is passed in, not a copy. Adding scopes after build
            // changes the built object's source but not its combined scopes.
            return new PageTokens(this.executor, this.source, this.resolver, this.version, this.type, this.bundle, this.pageToken, this.authMode, this.forceRefresh);
        }
    }

    public static final class BooleanTokenBuffer {
        public final Set<Scope> scopes;

        public BooleanTokenBuffer(Set<Scope> scopes) {
            ContinuationRunner.checkNotNull(scopes);
            // A view of the caller's set, so later changes to that set still show through.
            this.scopes = Collections.unmodifiableSet(scopes);
        }
    }
}
