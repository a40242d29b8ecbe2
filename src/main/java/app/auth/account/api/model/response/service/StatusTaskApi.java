/*
 * A single-method contract for making a status request through a GoogleApiClient and getting back
 * a Task that completes with a Status.
 */
package app.auth.account.api.model.response.service;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import app.auth.account.api.model.client.Task;

public interface StatusTaskApi {
    /**
     * Runs against the given client; the outcome arrives as a Task of Status.
     */
    Task<Status> request(GoogleApiClient googleApiClient);
}
