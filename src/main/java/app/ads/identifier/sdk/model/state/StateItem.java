package app.ads.identifier.sdk.model.state;

/** An item of a rule. */
public final class StateItem {
}
