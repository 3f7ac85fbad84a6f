/*
 * Declares an empty final class that carries no state or behaviour.
 */
package api;

public final class ApiKey {
}
