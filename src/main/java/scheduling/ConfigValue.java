/*
 * The flags set is stored as passed, so a ConfigValue shares the set held by its
 * ConfigValueBuilder.
 */
package scheduling;

import java.util.Set;

/** How long an upload of one priority waits (delay), at most (maxDelay), and on what conditions. */
public final class ConfigValue {
    public final long delay;
    public final long maxDelay;
    public final Set flags;

    public ConfigValue(long delay, long maxDelay, Set flags) {
        this.delay = delay;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
