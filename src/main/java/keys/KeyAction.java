/*
 * Declares an empty marker interface with no methods to implement.
 */
package keys;

public interface KeyAction {
}
