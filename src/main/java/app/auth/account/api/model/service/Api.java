package app.auth.account.api.model.service;

/**
 * An API of the client, the key under which client settings keep that API's own scopes.
 */
public class Api<O> {
}
