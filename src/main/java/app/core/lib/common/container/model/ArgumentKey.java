/*
 * NAME has ordinal 0 and DEFAULT_VALUE ordinal 1, following declaration order.
 */
package app.core.lib.common.container.model;

/**
 * Argument keys of the container's function-call macros.
 */
public enum ArgumentKey {
   NAME,
   DEFAULT_VALUE
}
