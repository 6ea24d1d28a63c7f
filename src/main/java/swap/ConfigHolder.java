package swap;

import app.gateway.ConfigRepository;
import app.storage.SettingsStore;
/**
 * Holds the config repository and the settings store together.
 */
public final class ConfigHolder {
    public final ConfigRepository config;
    public final SettingsStore settings;

    public ConfigHolder(ConfigRepository config, SettingsStore settings) {
        this.config = config;
        this.settings = settings;
    }
}
