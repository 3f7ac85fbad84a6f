/*
 * A minimal future. A producer sets value once, from null, through ATOMIC.casValue and then calls
 * complete to wake threads blocked in get. get waits on the future's monitor until value is
 * non-null, then returns it or, for a FailureValue, throws its exception wrapped in
 * ExecutionException.
 */
package concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A future set once by compare-and-set of its value; a FailureValue value is a failure. */
public class BaseFuture {
    public static final Atomic ATOMIC = new Atomic();
    /**
     * Null means unset, so null cannot serve as a result. The updater finds this field by the name
     * "value" and needs it to be volatile.
     */
    volatile Object value;

    public static final class Atomic {
        private static final AtomicReferenceFieldUpdater<BaseFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Object.class, "value");

        public final boolean casValue(BaseFuture future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    /** Wakes the threads waiting in get. */
    public static void complete(BaseFuture future) {
        // This must follow a successful casValue: a waiter woken earlier sees null and waits
        // again, and a waiter that is never notified keeps waiting.
        synchronized (future) {
            future.notifyAll();
        }
    }

    public final synchronized Object get() throws InterruptedException, ExecutionException {
        while (this.value == null) {
            this.wait();
        }
        if (this.value instanceof FailureValue) {
            throw new ExecutionException(((FailureValue) this.value).exception);
        }
        return this.value;
    }
}
