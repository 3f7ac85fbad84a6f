/*
 * Marker interface for the delivery backends that the scheduler's registry holds by name.
 */
package backends;

public interface TransportBackend {
}
