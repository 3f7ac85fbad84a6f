/*
 * Declares an empty marker interface with no methods to implement.
 */
package binding;

public interface ServiceConnector {
}
