package app.ads.identifier;

import app.ads.identifier.sdk.model.state.StateValue;
import java.util.Map;

public abstract class ExecutorHolder extends NamedBase {
    public ExecutorHolder(String name) {
        super(name);
    }

    @Override
    public final boolean type(StateValue stateValue, StateValue otherStateValue, Map<String, StateValue> map) {
        // Both sides are resolved first, so a default on either side short-circuits.
        ResultValue version = ResultFactory.version(stateValue);
        ResultValue otherVersion = ResultFactory.version(otherStateValue);
        // Values that resolve to the default result never match.
        if (version == ResultFactory.defaultResult() || otherVersion == ResultFactory.defaultResult()) {
            return false;
        }
        // Reached only when neither value is the default result; the check uses reference
        // identity.
        return compare(version, otherVersion, map);
    }

    public abstract boolean compare(ResultValue resultValue, ResultValue otherResultValue, Map<String, StateValue> map);
}
