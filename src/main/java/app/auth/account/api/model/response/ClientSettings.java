/*
 * Minimal read-only view of client settings. ClientSettingsImpl answers the scopes with its
 * combined set and the client name with its package name.
 */
package app.auth.account.api.model.response;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * What a remote-service client takes from its settings: the account, the scopes it asks for and
 * the name of the client.
 */
public interface ClientSettings {
    Account getAccount();

    Set<Scope> getRequestedScopes();

    String getClientName();
}
