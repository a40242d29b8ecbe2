/*
 * Deprecated marker annotation with no members, usable only on type declarations.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Deprecated
@Documented
@Target({ElementType.TYPE})
public @interface BooleanTokenBuffer {
}
