/*
 * Holds one object of any type, possibly null, in a final field.
 */
package app.core.lib.common.container.model;

/**
 * A container value: wraps the object a macro or the data layer gives.
 */
public final class Value {
   public final Object object;

   public Value(Object object) {
      this.object = object;
   }
}
