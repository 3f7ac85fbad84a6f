/*
 * Declares an empty interface that names no methods at all.
 */
package billing.client;

public interface ServiceCallback {
}
