// Stand-in for outside code: only the members the security policy configuration calls.
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

/**
 * Creates implementations of {@link Localizable} message interfaces.
 */
public final class LocalizableFactory {

    private LocalizableFactory() {
    }

    /**
     * Returns an implementation of the message interface whose every method returns its
     * {@link DefaultString} text with the method's arguments filled in.
     *
     * @param type the message interface
     * @param <T> the message interface type
     * @return the implementation of the message interface
     */
    public static <T> T create(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> MessageFormat.format(
                        method.getAnnotation(DefaultString.class).value(), args == null ? new Object[0] : args)));
    }
}
