/*
 * Keeps the transport backends in a name-keyed registry, plus a local event store held as a plain
 * Object that ScheduleTask casts back to LocalEventStore before appending events.
 */
package app.firebase.events;

import backends.TransportBackend;

import java.util.HashMap;
import java.util.logging.Logger;

import store.LocalEventStore;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    public final Registry backends = new Registry();
    public final Object guard = new LocalEventStore();

    /** The transport backends by name. */
    public static final class Registry {
        public final HashMap<String, TransportBackend> byName = new HashMap<>();

        /**
         * Returns null when no backend is registered under the name.
         */
        public final TransportBackend lookup(String name) {
            return this.byName.get(name);
        }
    }
}
