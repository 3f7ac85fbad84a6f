/*
 * Small helpers for argument checks and for waiting on a future.
 */
package common;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Util {

    public static void requireNonEmpty(String value, String message) {
        // A whitespace-only string passes; only null and zero length are rejected.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Blocks for the task's result; its failure is thrown as it was given. */
    public static Object await(Future<?> task) throws Exception {
        try {
            // Interruption while waiting surfaces as an InterruptedException, unwrapped.
            return task.get();
        } catch (ExecutionException failure) {
            throw (Exception) failure.getCause();
        }
    }
}
