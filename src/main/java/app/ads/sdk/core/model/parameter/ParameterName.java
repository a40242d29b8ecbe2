/*
 * Two names; toString gives "APP_NAME" or "DEVICE_NAME".
 */
package app.ads.sdk.core.model.parameter;

/** Names of the parameter providers. */
public enum ParameterName {
    APP_NAME, DEVICE_NAME
}
