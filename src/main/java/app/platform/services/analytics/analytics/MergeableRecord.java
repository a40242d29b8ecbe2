/*
 * Pairs an abstract merge for subclasses with a static helper that hands text rendering to
 * BaseRecord.stringify.
 */
package app.platform.services.analytics.analytics;

import app.commands.core.BaseRecord;

/** Base of a hit-parameter record that merges into another of its class. */
public abstract class MergeableRecord extends app.commands.core.tracking.tracking.ParamRecord {
    /**
     * The parameter is typed as the base class, so any MergeableRecord can be passed in.
     */
    public abstract void merge(MergeableRecord params);

    /** Renders a map of parameters as BaseRecord does. */
    public static String asText(Object value) {
        return BaseRecord.stringify(value);
    }
}
