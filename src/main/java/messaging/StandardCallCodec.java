/*
 * A stateless CallCodec with one shared instance.
 */
package messaging;

public final class StandardCallCodec implements CallCodec {
    public static final StandardCallCodec INSTANCE = new StandardCallCodec();
}
