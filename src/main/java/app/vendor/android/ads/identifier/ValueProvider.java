/*
 * Contract for deciding whether a single string value is acceptable.
 */
package app.vendor.android.ads.identifier;

import app.vendor.android.ads.common.annotation.KeepApi;
import app.vendor.android.ads.common.util.VisibleForTests;

/** Checks a string value. */

@KeepApi
@VisibleForTests
public interface ValueProvider {

  boolean isValid(String value);

}
