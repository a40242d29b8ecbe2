package app.auth.account.api.model.response.extras;

import app.auth.account.api.model.annotation.PublicApi;

/**
 * Receivers compare these strings verbatim, so their values must not change.
 */
@PublicApi
public interface AccountExtras {
    /**
     * Extra key for the preselected filter.
     */
    @PublicApi
    String EXTRA_PRESELECTED_FILTER = "com.google.android.gms.extras.PRESELECTED_FILTER";

    @PublicApi
    int ToStringHelper = 2;

    /**
     * Intent action for managing apps.
     */
    @PublicApi
    String ACTION_MANAGE_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";
}
