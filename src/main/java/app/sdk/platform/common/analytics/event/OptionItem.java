/*
 * Immutable name and value pair; neither field is checked, so either may be null.
 */
package app.sdk.platform.common.analytics.event;

/** One option: a name and its value. */
public final class OptionItem {
    public final String name;
    public final String value;

    public OptionItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
