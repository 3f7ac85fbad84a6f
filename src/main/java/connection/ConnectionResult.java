/*
 * Declares an empty final class with no fields or methods.
 */
package connection;

public final class ConnectionResult {
}
