// Stand-in for outside code: only the members the security policy configuration calls.
package com.e1c.chassis.config.schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method returning a {@link ValidationResult} that a configuration loader calls once the
 * configuration object is filled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Validate {
}
