/*
 * Attaches a long to a method, kept at run time for reflective lookup.
 */
package app.cache.provider.Qualifiers.annotation.Qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnCompleteListener {
    /**
     * Must be given at each use since it has no default; the full long range is allowed.
     */
    long value();
}
