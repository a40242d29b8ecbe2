/*
 * Callback for each matched rule: it receives the rule, the two target item sets and the builder
 * recording the evaluation's parts.
 */
package app.ads.identifier;

import app.ads.identifier.sdk.model.state.StateItem;
import app.ads.identifier.sdk.model.state.StateProvider;

import java.util.Set;

/** Told of each rule that an evaluation matched, with the sets to add its items to. */
public interface RuleMatchListener {
    void onRuleMatched(StateProvider rule, Set<StateItem> items, Set<StateItem> otherItems,
                  PropertyStateBuilder builder);
}
