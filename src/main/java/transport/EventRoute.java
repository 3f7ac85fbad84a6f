/*
 * Names the backend an event is routed to; nothing else is stored.
 */
package transport;

public final class EventRoute {
    public final String backendName;

    public EventRoute(String backendName) {
        this.backendName = backendName;
    }
}
