/*
 * Element-free method marker kept until run time, so reflection can test whether a method carries
 * it; @Documented lists it in generated Javadoc.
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
public @interface BooleanTokenBuffer {}
