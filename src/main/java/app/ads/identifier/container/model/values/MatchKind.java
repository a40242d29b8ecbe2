/*
 * Two constants; toString gives the plain name, such as "LANGUAGE".
 */
package app.ads.identifier.container.model.values;

/** Names of the locale provider and the string predicates. */
public enum MatchKind {
    LANGUAGE, CONTAINS
}
