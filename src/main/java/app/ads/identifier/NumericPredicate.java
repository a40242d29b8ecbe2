/*
 * A template for predicates on numbers. The final evaluate converts both operands with
 * ResultFactory.toNumber and rejects either being the default result before any comparison.
 * Subclasses implement only compare, which therefore always receives two converted numbers.
 */
package app.ads.identifier;

import app.ads.identifier.sdk.model.state.StateValue;
import java.util.Map;

public abstract class NumericPredicate extends NamedBase {
    public NumericPredicate(String name) {
        super(name);
    }

    @Override
    public final boolean evaluate(StateValue stateValue, StateValue otherStateValue, Map<String, StateValue> map) {
        // Both sides are resolved first, so a default on either side short-circuits.
        ResultValue number = ResultFactory.toNumber(stateValue);
        ResultValue otherNumber = ResultFactory.toNumber(otherStateValue);
        // Values that resolve to the default result never match.
        if (number == ResultFactory.defaultResult() || otherNumber == ResultFactory.defaultResult()) {
            return false;
        }
        // Reached only when neither value is the default result; the check uses reference
        // identity.
        return compare(number, otherNumber, map);
    }

    /**
     * Receives the converted numbers plus the original argument map, which is passed through
     * unchanged.
     */
    public abstract boolean compare(ResultValue resultValue, ResultValue otherResultValue, Map<String, StateValue> map);
}
