package app.ads.identifier;

import app.ads.identifier.container.model.values.LocaleResult;
import app.ads.identifier.container.model.values.MatchKind;
import java.util.Map;

public final class ContainsFilter extends StringPairMatcher {

  public static final String matchMode = MatchKind.CONTAINS.toString();

  public ContainsFilter() {
    super(matchMode);
  }

  @Override
  public final boolean matches(String outer, String inner, Map<String, LocaleResult> context) {
    return outer.contains(inner);
  }
}
