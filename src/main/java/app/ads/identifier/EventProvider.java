/*
 * Supplies the state value under the event key, read from the shared score context on every
 * evaluation instead of being cached.
 */
package app.ads.identifier;

import app.ads.identifier.sdk.common.annotation.ClassMarker;
import app.ads.identifier.sdk.model.state.StateValue;
import app.ads.identifier.sdk.model.state.ValueKey;
import java.util.Map;

@ClassMarker
public final class EventProvider extends AbstractNamedProvider {
    public final ScoreContext scoreContext;
    public static final String eventKey = ValueKey.EVENT.toString();

    public EventProvider(ScoreContext scoreContext) {
        super(eventKey);
        this.scoreContext = scoreContext;
    }

    @Override
    public final boolean isCacheable() {
        // Returning false keeps this value out of any cache, since the current event can change
        // between evaluations.
        return false;
    }

    @Override
    public final StateValue evaluateState(Map<String, StateValue> map) {
        String currentEvent = scoreContext.getCurrentEvent();
        // When no current event is set, the factory's default value is returned instead of a
        // string result.
        if (currentEvent != null) {
            return ResultFactory.fromString(currentEvent);
        }
        return ResultFactory.defaultValue();
    }
}
