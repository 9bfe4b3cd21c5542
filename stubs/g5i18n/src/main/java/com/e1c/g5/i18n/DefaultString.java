// Stand-in for outside code: only the members the security policy configuration calls.
package com.e1c.g5.i18n;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The default text of a message method, in {@link java.text.MessageFormat} form.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DefaultString {

    /**
     * Returns the message pattern.
     *
     * @return the message pattern, {0}, {1}, ... standing for the method's arguments
     */
    String value();
}
