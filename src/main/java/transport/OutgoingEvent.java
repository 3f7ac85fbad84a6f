/*
 * Pairs a payload with a details map; only the references are final.
 */
package transport;

import java.util.Map;

public final class OutgoingEvent {
    public final Object payload;
    public final Map<String, String> details;

    public OutgoingEvent(Object payload, Map<String, String> details) {
        this.payload = payload;
        this.details = details;
    }
}
