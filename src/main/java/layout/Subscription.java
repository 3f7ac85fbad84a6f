/*
 * Remembers a remove method, the component it belongs to and the proxy registered there.
 * unsubscribe invokes remove on the component with that proxy, and any reflective failure
 * propagates.
 */
package layout;

import java.lang.reflect.Method;

public final class Subscription {
    public final Method remove;
    public final Object component;
    public final Object proxy;

    public Subscription(Method remove, Object component, Object proxy) {
        this.remove = remove;
        this.component = component;
        this.proxy = proxy;
    }

    public final void unsubscribe() throws ReflectiveOperationException {
        this.remove.invoke(this.component, this.proxy);
    }
}
