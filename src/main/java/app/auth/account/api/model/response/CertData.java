package app.auth.account.api.model.response;

/**
 * The cert-data binder interface; its calls are the ones of {@link AccountCallback}.
 */
public interface CertData extends AccountCallback {
}
