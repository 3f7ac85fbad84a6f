/*
 * Declares an empty marker interface without any methods.
 */
package overrides;

public interface OverrideHandle {
}
