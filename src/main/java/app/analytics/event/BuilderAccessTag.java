/*
 * A marker type that nothing outside it can instantiate, because its only constructor is private.
 */
package app.analytics.event;

/** Marks the PropertyStateBuilder constructor that PropertyState reaches. */
public final class BuilderAccessTag {
    private BuilderAccessTag() {
    }
}
