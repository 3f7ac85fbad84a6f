/*
 * Declares an empty marker interface with no methods.
 */
package messaging;

public interface CallCodec {
}
