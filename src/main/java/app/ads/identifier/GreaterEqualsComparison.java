package app.ads.identifier;

import app.ads.internal.tags.FunctionType;
import app.ads.internal.tags.TagValue;

import java.util.Map;

public final class GreaterEqualsComparison extends ExecutorHolder {

  public static final String comparisonKey = FunctionType.GREATER_EQUALS.toString();

  public GreaterEqualsComparison() {
    super(comparisonKey);
  }

  @Override
  public final boolean evaluate(NumericValue value, NumericValue conditions, Map<String, TagValue> parameters) {
    // Equal values pass: a compareTo result of zero counts as a match, as does any positive
    // result.
    return value.compareTo(conditions) >= 0;
  }
}
