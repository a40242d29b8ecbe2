/*
 * Names the identifier providers: the app version and the SDK version.
 */
package app.ads.value;

/** Names of the identifier providers. */
public enum IdentifierKey {
    APP_VERSION, SDK_VERSION
}
