/*
 * Numeric predicate registered under the greater-or-equal function key, testing whether a value is
 * at least the condition value.
 */
package app.ads.identifier;

import app.ads.internal.tags.FunctionType;
import app.ads.identifier.sdk.model.state.StateValue;

import java.util.Map;

public final class GreaterEqualsComparison extends NumericPredicate {

  public static final String comparisonKey = FunctionType.GREATER_EQUALS.toString();

  public GreaterEqualsComparison() {
    super(comparisonKey);
  }

  @Override
  public final boolean compare(ResultValue value, ResultValue conditions, Map<String, StateValue> parameters) {
    // The parameters map is ignored; a zero compareTo result (equal values) counts as a match.
    return value.compareTo(conditions) >= 0;
  }
}
