package app.sdk.platform.services.base.util;

import app.vendor.android.ads.common.util.TimeSource;

/** Current time in milliseconds: the ads time source under the names the poller and the container code use. */
public interface Clock extends TimeSource, app.ads.identifier.container.common.util.Clock {
}
