/*
 * Declares the status request: given an API client, it returns a PendingCall that later yields the
 * service's Status.
 */
package app.auth.account.api.model.response.client;

import app.auth.account.api.model.call.PendingCall;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/** Asks the status service for the status of the client's account. */
public interface StatusApi {
    PendingCall<Status> request(GoogleApiClient client);
}
