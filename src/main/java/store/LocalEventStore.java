/*
 * Keeps outgoing events per backend name and runs work while holding its lock, so guarded blocks
 * never overlap.
 */
package store;

import java.util.HashMap;
import java.util.List;

import transport.OutgoingEvent;

public final class LocalEventStore {
    public final Object lock = new Object();
    /** Stored events by backend name. */
    public final HashMap<String, List<OutgoingEvent>> events = new HashMap<>();

    public final void runGuarded(Runnable work) {
        synchronized (this.lock) {
            work.run();
        }
    }
}
