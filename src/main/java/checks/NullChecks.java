/*
 * Throws NullPointerException for null values, with one message for parameters and another for
 * expressions.
 */
package checks;

public final class NullChecks {
    public static void requireParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Example: requireValue("x.y", null) throws with the message "x.y must not be null".
     */
    public static void requireValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
