/*
 * Backs a dynamic proxy. Each call is matched by method name plus argument count, then either
 * forwarded to the callback or answered locally.
 */
package layout;

import functions.Callback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import reflect.ClassRef;

/** Handler of a proxy Consumer: accepted values, cast to the class, go to the callback. */
public final class ConsumerHandler implements InvocationHandler {
    public final ClassRef classRef;
    public final Callback callback;

    public ConsumerHandler(ClassRef classRef, Callback callback) {
        this.classRef = classRef;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Proxy passes null args for no-argument methods, which is why the count falls back to
        // zero.
        int count = args == null ? 0 : args.length;
        // Example: accept with one argument gives "accept1", and toString with no arguments gives
        // "toString0".
        switch (method.getName() + count) {
            case "accept1":
                // A value that is not of classRef's type fails the cast with ClassCastException
                // before it reaches the callback.
                this.callback.invoke(this.classRef.type.cast(args[0]));
                return null;
            case "equals1":
                // Equality is proxy identity, so two proxies over the same callback are not equal.
                return proxy == args[0];
            case "hashCode0":
                return this.callback.hashCode();
            case "toString0":
                return this.callback.toString();
            default:
                throw new UnsupportedOperationException("Unexpected method call " + method);
        }
    }
}
