/*
 * Settings bundle for a remote-service client, built through Builder or the constructors. The
 * constructor turns null scopes and a null API map into empty collections, and it computes the
 * union of the required scopes and every optional API's scopes once. getScopesFor builds a per-API
 * union on demand. Only sessionId can be set after construction, though the caller's own
 * references to the scope set and the map can still change what this object sees.
 */
package app.auth.account.api.model.response;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import app.auth.account.api.auth.AuthMode;
import app.auth.account.api.model.annotation.PublicApi;
import app.auth.account.api.model.markers.Marker;
import app.auth.account.api.model.service.Api;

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
public final class ClientSettingsImpl implements ClientSettings {
    /**
     * May be null. getAccount and getAccountOrNull return it as is, while getAccountOrDefault puts
     * a placeholder in its place.
     */
    public final Account account;
    /**
     * A read-only view over the caller's set, or the empty set.
     */
    public final Set<Scope> requiredScopes;
    /**
     * Fixed at construction: scopes added later to the map or to any API's scope set do not appear
     * here.
     */
    public final Set<Scope> allRequestedScopes;
    public final View view;
    public final String packageName;
    public final String contextClassName;
    public final int version;
    /**
     * Null until setSessionId is called; the boxed type keeps "not set" apart from 0.
     */
    public Integer sessionId;
    /**
     * Maps each optional API to its extra scopes, and is never null after construction.
     */
    public final Map<Api<?>, OptionalApiSettings> optionalApiSettings;
    public final AuthMode authMode;
    public final boolean forceRefresh;
    public static final java.lang.String SESSION_ID_KEY = "com.google.android.gms.common.internal.ClientSettings.sessionId";

    @PublicApi
    public ClientSettingsImpl(Account account, Set<Scope> scopes, Map<Api<?>, OptionalApiSettings> optionalApiSettings,
                      int version, View view, String packageName, String contextClassName, AuthMode authMode) {
        // Same as the full constructor with forceRefresh set to false.
        this(account, scopes, optionalApiSettings, version, view, packageName, contextClassName, authMode, false);
    }

    public ClientSettingsImpl(
            Account account, Set<Scope> scopes, Map<Api<?>, OptionalApiSettings> optionalApiSettings,
            int version, View view, String packageName, String contextClassName, AuthMode authMode, boolean forceRefresh) {
        this.account = account;
        // Only a read-only view of the caller's set is kept, not a copy, so later changes to that
        // set show here. A null set becomes the empty set.
        this.requiredScopes = (Set) (scopes != null ? Collections.unmodifiableSet(scopes) : Collections.EMPTY_SET);
        // A non-null map is stored as given, neither copied nor wrapped. Null becomes an empty
        // map, so lookups never need a null check.
        this.optionalApiSettings = (Map) (optionalApiSettings == null ? Collections.EMPTY_MAP : optionalApiSettings);
        this.view = view;
        this.version = version;
        this.packageName = packageName;
        this.contextClassName = contextClassName;
        this.authMode = authMode;
        this.forceRefresh = forceRefresh;
        // Required scopes plus the scopes of every registered API
        Set<Scope> scopeSet = new HashSet<>(this.requiredScopes);
        // Example: required scopes {A} plus two APIs with {B} and {A, C} give {A, B, C}, since
        // duplicates collapse in the set.
        for (OptionalApiSettings apiSettings : this.optionalApiSettings.values()) {
            scopeSet.addAll(apiSettings.scopes);
        }
        // Wraps a private copy, so unlike requiredScopes this set cannot change afterwards.
        this.allRequestedScopes = Collections.unmodifiableSet(scopeSet);
    }

    @PublicApi
    public static ClientSettingsImpl create(Context context) {
        // Every setting comes from a new GoogleApiClient.Builder on this context; this method adds
        // nothing.
        return new GoogleApiClient.Builder(context).buildClientSettings();
    }

    @Nullable
    @PublicApi
    public final View getView() {
        return this.view;
    }

    @PublicApi
    public final Set<Scope> getAllRequestedScopes() {
        return this.allRequestedScopes;
    }

    @Nullable
    @PublicApi
    public final String getPackageName() {
        return this.packageName;
    }

    @Nullable
    public final String getContextClassName() {
        return this.contextClassName;
    }

    @PublicApi
    public final Set<Scope> getScopesFor(Api<?> api) {
        OptionalApiSettings apiSettings = this.optionalApiSettings.get(api);
        // With no entry for the API, or an entry with no scopes, the required set itself is
        // returned, which is the read-only view and not a copy.
        if (apiSettings == null || apiSettings.scopes.isEmpty()) {
            return this.requiredScopes;
        }
        // Otherwise a fresh modifiable HashSet is built on each call: required {A} with API scopes
        // {B} gives {A, B}, and changing it leaves this object untouched.
        Set<Scope> scopeSet = new HashSet<>(this.requiredScopes);
        scopeSet.addAll(apiSettings.scopes);
        return scopeSet;
    }

    @Nullable
    @Deprecated
    @PublicApi
    public final String getAccountName() {
        // Gives null instead of throwing when no account was given.
        if (this.account == null) {
            return null;
        }
        return this.account.name;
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

    public final Map<Api<?>, OptionalApiSettings> getOptionalApiSettings() {
        return this.optionalApiSettings;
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
    public final Account getAccountOrNull() {
        return this.account;
    }

    @PublicApi
    public final Set<Scope> getRequiredScopes() {
        return this.requiredScopes;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    /**
     * The interface answer is the combined set, not requiredScopes.
     */
    @Override
    public final Set<Scope> getRequestedScopes() {
        return this.allRequestedScopes;
    }

    /**
     * The client name is the package name, so it is null when no package name was set.
     */
    @Override
    public final String getClientName() {
        return this.packageName;
    }

    @PublicApi
    public final int getVersion() {
        return this.version;
    }

    @PublicApi
    public final Account getAccountOrDefault() {
        if (this.account != null) {
            return this.account;
        }
        // Used when no account was given. Each call builds a new Account instance.
        return new Account("<<default account>>", "com.google");
    }

    @PublicApi
    public static final class Builder {
        /**
         * All builder fields are public and stay null when unset. build passes them through as
         * they are, and the constructor turns a null scope set or a null map into an empty one.
         */
        public Account account;
        public CompactSet<Scope> requiredScopes;
        public Map<Api<?>, OptionalApiSettings> optionalApiSettings;
        public View view;
        public String packageName;
        public String contextClassName;
        /**
         * A build with no setters called gets AuthMode.DEFAULT and version 0.
         */
        public AuthMode authMode = AuthMode.DEFAULT;
        public int version = 0;
        /**
         * False unless forceRefresh() is called.
         */
        public boolean forceRefresh;

        public final Builder account(Account account) {
            this.account = account;
            return this;
        }

        public final Builder view(View view) {
            this.view = view;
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
        public final Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * Kept by reference and handed straight to every object built later.
         */
        public final Builder optionalApiSettings(Map<Api<?>, OptionalApiSettings> optionalApiSettings) {
            this.optionalApiSettings = optionalApiSettings;
            return this;
        }

        public final Builder contextClassName(String contextClassName) {
            this.contextClassName = contextClassName;
            return this;
        }

        public final Builder addScope(Scope scope) {
            // The set is created on the first add. If no scope is ever added, requiredScopes stays null,
            // and the constructor turns that into an empty set.
            if (this.requiredScopes == null) {
                this.requiredScopes = new CompactSet<>();
            }
            this.requiredScopes.add(scope);
            return this;
        }

        /**
         * Scopes from several calls accumulate, and duplicates collapse in the set.
         */
        public final Builder addScopes(Collection<Scope> scopes) {
            if (this.requiredScopes == null) {
                this.requiredScopes = new CompactSet<>();
            }
            this.requiredScopes.addAll(scopes);
            return this;
        }

        /**
         * This flag can only be turned on. The builder has no way to clear it.
         */
        public final Builder forceRefresh() {
            this.forceRefresh = true;
            return this;
        }

        /**
         * Calling build twice gives two objects that share this builder's scope set and map
         * instances.
         */
        @PublicApi
        public final ClientSettingsImpl build() {
            // The builder's own scope set is passed in, not a copy. Adding scopes after build
            // changes the built object's requiredScopes but not its combined scopes.
            return new ClientSettingsImpl(this.account, this.requiredScopes, this.optionalApiSettings, this.version, this.view, this.packageName, this.contextClassName, this.authMode, this.forceRefresh);
        }
    }

    /**
     * Extra scopes for one optional API, read by the outer constructor and by getScopesFor.
     */
    public static final class OptionalApiSettings {
        public final Set<Scope> scopes;

        public OptionalApiSettings(Set<Scope> scopes) {
            // A null set throws NullPointerException with the message "null reference" before
            // anything is stored.
            Checks.checkNotNull(scopes);
            // A view of the caller's set, so later changes to that set still show through.
            this.scopes = Collections.unmodifiableSet(scopes);
        }
    }
}
