/*
 * CUSTOM_VAR has ordinal 0 and DEVICE_ID ordinal 1, following declaration order.
 */
package app.core.lib.common.container.model;

/**
 * Ids of the container's function-call macros.
 */
public enum FunctionKey {
   CUSTOM_VAR,
   DEVICE_ID
}
