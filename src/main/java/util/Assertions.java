/*
 * Throws AssertionError when a condition is false; the one-argument form uses the message
 * "Assertion failed".
 */
package util;

public final class Assertions {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    public static void check(boolean condition) {
        check("Assertion failed", condition);
    }
}
