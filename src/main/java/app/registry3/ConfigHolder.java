/*
 * Immutable pairing of a configuration spec with a Registry.
 */
package app.registry3;

import config.ConfigSpec;

public final class ConfigHolder {
    public final ConfigSpec spec;
    public final Registry registry;

    public ConfigHolder(ConfigSpec configSpec, Registry registry) {
        this.spec = configSpec;
        this.registry = registry;
    }
}
