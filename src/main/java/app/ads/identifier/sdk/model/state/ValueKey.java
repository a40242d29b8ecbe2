/*
 * One constant, EVENT; its name() and toString() both give "EVENT".
 */
package app.ads.identifier.sdk.model.state;

/** Names of the state providers. */
public enum ValueKey {
    EVENT
}
