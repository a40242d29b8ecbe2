/*
 * A result type whose outcome is read back as a Status.
 */
package app.auth.api.internal.common.service;

import com.google.android.gms.common.api.Status;

/**
 * A result that carries a {@link Status}.
 */
public interface StatusResult extends app.api.internal.Result {

    Status getStatus();
}
