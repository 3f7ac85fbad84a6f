/*
 * Adds the device's SDK level, model and manufacturer to an event's details.
 */
package delivery;

import android.os.Build;

import backends.TransportBackend;

import java.util.HashMap;

import transport.OutgoingEvent;

public final class DecoratingBackend implements TransportBackend {

    /** Returns a copy of the event with the device details added. */
    public final OutgoingEvent decorate(OutgoingEvent event) {
        // Works on a copy so the incoming event's map stays unchanged. Existing entries under
        // these three keys are overwritten.
        HashMap<String, String> details = new HashMap<>(event.details);
        details.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        details.put("model", Build.MODEL);
        details.put("manufacturer", Build.MANUFACTURER);
        return new OutgoingEvent(event.payload, details);
    }
}
