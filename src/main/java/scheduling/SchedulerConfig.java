/*
 * Holds two final references set once by the constructor; the Map is raw, so lookups return
 * untyped values.
 */
package scheduling;

import clock.Clock;

import java.util.Map;

/** The clock and the ConfigValue of each transport priority. */
public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
