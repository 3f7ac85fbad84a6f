/*
 * Declares an empty marker interface with no methods.
 */
package common;

public interface ClientHandle {
}
