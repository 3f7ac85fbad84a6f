/*
 * Marks a future's value as a failure by carrying its exception.
 */
package concurrent;

public final class FailureValue {
    public final Throwable exception;

    public FailureValue(Throwable exception) {
        this.exception = exception;
    }
}
