package app.sdk.platform.services.base.util;

import app.vendor.android.ads.common.util.TimeSource;

/** Current time in milliseconds: the ads time source under the name the poller uses. */
public interface Clock extends TimeSource {
}
