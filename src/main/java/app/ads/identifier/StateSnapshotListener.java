/*
 * On a rule match, copies the provider's items and other items into the caller's two sets, then
 * has the builder create its default and fallback backends.
 */
package app.ads.identifier;

import app.ads.identifier.sdk.model.state.StateItem;
import app.ads.identifier.sdk.model.state.StateProvider;
import java.util.Set;

public final class StateSnapshotListener implements RuleMatchListener {
    public StateSnapshotListener(ScoreContext scoreContext) {
    }

    @Override
    public final void onRuleMatched(StateProvider stateProvider, Set<StateItem> set, Set<StateItem> otherSet, PropertyStateBuilder propertyStateBuilder) {
        // The items are added to whatever the sets already hold rather than replacing it.
        set.addAll(stateProvider.getItems());
        otherSet.addAll(stateProvider.getOtherItems());
        propertyStateBuilder.createDefaultBackend();
        propertyStateBuilder.createFallbackBackend();
    }
}
