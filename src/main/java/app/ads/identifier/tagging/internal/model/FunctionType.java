/*
 * toString gives "RESOLUTION" and "CONSTANT", the names that ResolutionProvider and ValueMacro
 * use.
 */
package app.ads.identifier.tagging.internal.model;

/** Names of the tag model's functions. */
public enum FunctionType {
    RESOLUTION, CONSTANT
}
