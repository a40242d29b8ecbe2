/*
 * Immutable snapshot of ten lists, each copied and then wrapped read-only, with the outer lists
 * built by List.of.
 */
package app.sdk.platform.common.analytics.event;

import java.util.Collections;
import java.util.List;

/** Options that OptionsBuilder builds: six lists of items and four of strings, each read-only. */
public final class Options {
    public final List<List<OptionItem>> items;
    public final List<List<String>> values;

    /** The marker is not used. */
    public Options(List<OptionItem> items1, List<OptionItem> items2, List<OptionItem> items3,
            List<OptionItem> items4, List<OptionItem> items5, List<OptionItem> items6,
            List<String> values1, List<String> values2, List<String> values3, List<String> values4,
            AccessMarker marker) {
        // Copying means later changes to the builder's lists do not reach this object. A null
        // argument list throws NullPointerException from the ArrayList constructor. Index 0 of
        // items holds items1.
        this.items = List.of(copy(items1), copy(items2), copy(items3), copy(items4), copy(items5), copy(items6));
        this.values = List.of(copy(values1), copy(values2), copy(values3), copy(values4));
    }

    private static <T> List<T> copy(List<T> list) {
        return Collections.unmodifiableList(new java.util.ArrayList<>(list));
    }
}
