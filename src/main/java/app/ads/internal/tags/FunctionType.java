/*
 * Four function names; toString yields each constant's name, such as "OS_VERSION".
 */
package app.ads.internal.tags;

/** Names of the tag functions. */
public enum FunctionType {
    UPPERCASE_STRING, LOWERCASE_STRING, GREATER_EQUALS, OS_VERSION
}
