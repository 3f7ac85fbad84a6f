/*
 * Wraps a raw Class, which ConsumerHandler uses to cast accepted values.
 */
package reflect;

public final class ClassRef {
    public final Class type;

    public ClassRef(Class type) {
        this.type = type;
    }
}
