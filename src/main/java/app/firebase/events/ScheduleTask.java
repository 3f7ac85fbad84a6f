/*
 * Carries one event and its route to the scheduler's local event store. Running it appends the
 * event to the list kept for the route's backend name.
 */
package app.firebase.events;

import java.util.ArrayList;

import store.LocalEventStore;

import transport.EventRoute;
import transport.OutgoingEvent;

/** The guarded work of scheduling: stores the event under its route's backend. */
public final class ScheduleTask implements Runnable {
    public final EventScheduler scheduler;
    public final EventRoute route;
    public final OutgoingEvent event;
    public final int tag;

    public ScheduleTask(EventScheduler scheduler, EventRoute route, OutgoingEvent event, int tag) {
        this.scheduler = scheduler;
        this.route = route;
        this.event = event;
        this.tag = tag;
    }

    /**
     * The first event for a backend name creates its list, and later events are appended in the
     * order the tasks run.
     */
    @Override
    public final void run() {
        ((LocalEventStore) this.scheduler.guard).events.computeIfAbsent(this.route.backendName, name -> new ArrayList<>()).add(this.event);
    }
}
