/*
 * Runtime-retained marker that applies only to methods and holds no values, so readers check only
 * whether a method has it.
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
public @interface ContainerSource {}
