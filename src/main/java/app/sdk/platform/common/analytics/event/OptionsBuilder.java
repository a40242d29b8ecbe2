/*
 * Mutable builder that collects option items into six lists and strings into four, through chained
 * adders or direct use of the public lists. build passes the lists in declaration order, so source
 * through bundle become indices 0 to 5 of Options.items, and resolver, labels, tags and values
 * become indices 0 to 3 of Options.values. Each build copies the current contents, so the builder
 * can be changed and built again without altering Options built earlier.
 */
package app.sdk.platform.common.analytics.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for Options object.
 */
public final class OptionsBuilder {

    /**
     * The lists are final but public, so callers can also add to them directly as well as through
     * the adders.
     */
    public final List<OptionItem> source = new ArrayList<>();
    public final List<OptionItem> executor = new ArrayList<>();
    public final List<OptionItem> version = new ArrayList<>();
    public final List<OptionItem> type = new ArrayList<>();
    /**
     * The field and its adder both carry the name ToStringHelper.
     */
    public final List<OptionItem> ToStringHelper = new ArrayList<>();
    public final List<OptionItem> bundle = new ArrayList<>();
    public final List<String> resolver = new ArrayList<>();
    public final List<String> labels = new ArrayList<>();
    public final List<String> tags = new ArrayList<>();
    public final List<String> values = new ArrayList<>();

    /**
     * Every list starts empty, so build on a fresh builder gives Options whose ten lists are
     * empty.
     */
    public OptionsBuilder() {}

    /**
     * The marker is ignored, so this behaves exactly like the no-argument constructor.
     */
    public OptionsBuilder(AccessMarker marker) {
        this();
    }

    /**
     * Creates the {@link Options} from the collected entries.
     */
    public final Options build() {
        // Arguments follow the field declaration order, and the last one is always null.
        return new Options(
                source,
                executor,
                version,
                type,
                ToStringHelper,
                bundle,
                resolver,
                labels,
                tags,
                values,
                null);
    }

    /**
     * Each adder appends without checks, so duplicates and nulls are kept in insertion order. It
     * returns this so calls can be chained.
     */
    public final OptionsBuilder source(OptionItem item) { source.add(item); return this; }

    /**
     * The other adders follow the same pattern; for example, new
     * OptionsBuilder().tags("a").tags("a").build() leaves index 2 of values as [a, a].
     */
    public final OptionsBuilder executor(OptionItem item) { executor.add(item); return this; }

    public final OptionsBuilder version(OptionItem item) { version.add(item); return this; }

    public final OptionsBuilder type(OptionItem item) { type.add(item); return this; }

    public final OptionsBuilder ToStringHelper(OptionItem item) { ToStringHelper.add(item); return this; }

    public final OptionsBuilder bundle(OptionItem item) { bundle.add(item); return this; }

    /**
     * The string adders feed the four lists that become Options.values.
     */
    public final OptionsBuilder resolver(String value) { resolver.add(value); return this; }

    public final OptionsBuilder labels(String value) { labels.add(value); return this; }

    public final OptionsBuilder tags(String value) { tags.add(value); return this; }

    public final OptionsBuilder values(String value) { values.add(value); return this; }

}
