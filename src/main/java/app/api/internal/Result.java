/*
 * Any result that exposes a Status; it bounds batch tokens and transforms.
 */
package app.api.internal;

import com.google.android.gms.common.api.Status;

/** The outcome of an API call, carrying its status. */
public interface Result {
    Status getStatus();
}
