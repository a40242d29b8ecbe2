/*
 * Matcher registered under the CONTAINS match kind's string that accepts a pair when the first
 * string contains the second. The context map is ignored.
 */
package app.ads.identifier;

import app.ads.identifier.container.model.values.MatchKind;
import app.ads.identifier.services.internal.core.Value;
import java.util.Map;

public final class ContainsFilter extends StringPairMatcher {

  public static final String matchMode = MatchKind.CONTAINS.toString();

  public ContainsFilter() {
    super(matchMode);
  }

  @Override
  public final boolean matches(String outer, String inner, Map<String, Value> context) {
    // The substring test is case-sensitive. An empty inner string always matches, and a null
    // argument throws NullPointerException.
    return outer.contains(inner);
  }
}
