package app.auth.account.api.model.client;

/** The outcome of an API call, delivered later. */
public interface Task<T> {
}
