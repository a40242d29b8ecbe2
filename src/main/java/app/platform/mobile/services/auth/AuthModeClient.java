package app.platform.mobile.services.auth;

import app.platform.mobile.services.common.api.ClientApi;

/** The sign-in client. */
public interface AuthModeClient extends ClientApi.Client {
}
