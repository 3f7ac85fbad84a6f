/*
 * Collects delay, maxDelay and flags, then builds a ConfigValue that shares the same flags set.
 * Unset fields give zero delays and null flags.
 */
package config;

import java.util.Set;

import scheduling.ConfigValue;

public final class ConfigValueBuilder {
    public Set flags;
    public long delay;
    public long maxDelay;

    public ConfigValueBuilder(int kind) {
    }

    public final ConfigValue build() {
        return new ConfigValue(this.delay, this.maxDelay, this.flags);
    }
}
