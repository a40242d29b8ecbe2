package app.sdk.services.core.common.api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** Release listener of a tracked pending result. */
public interface ResultListener extends BasePendingResult.ReleaseListener {
}
