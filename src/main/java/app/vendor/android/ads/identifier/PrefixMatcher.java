/*
 * Matches string pairs for the STARTS_WITH match type, succeeding when the key begins with the
 * compare key; the properties map is ignored.
 */
package app.vendor.android.ads.identifier;

import app.vendor.android.ads.internal.model.PropertyKey;
import app.vendor.android.ads.internal.model.Value;

import java.util.Map;

/**
 * Prefix key matcher.
 */

public final class PrefixMatcher extends StringPairMatcher {

  public static final String matchType =
      PropertyKey.STARTS_WITH.toString();

  public PrefixMatcher() {
    super(matchType);
  }

  @Override
  public boolean matches(String key,
                         String compareKey,
                         Map<String, Value> properties) {
    // An empty compareKey matches every key, and a null key or compareKey throws
    // NullPointerException.
    return key.startsWith(compareKey);
  }
}
