package app.auth.account.api.model.response;

/**
 * The same null check as {@link Checks}, under the name its other callers use.
 */
public class ContinuationRunner extends Checks {
}
