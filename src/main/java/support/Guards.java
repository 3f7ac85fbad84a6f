/*
 * Holder for a static no-op helper; the class has no state.
 */
package support;

public final class Guards {
    /** Marks a value as read where nothing else uses it; it has no effect. */
    public static void inspect(Object value) {
    }
}
