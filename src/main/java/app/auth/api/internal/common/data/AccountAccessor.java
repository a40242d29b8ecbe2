package app.auth.api.internal.common.data;

/**
 * The account-accessor binder, under the name the sign-in service uses.
 */
public interface AccountAccessor extends app.auth.account.api.model.response.AccountAccessor {
}
