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

    /** The config part as the send form's range text starts from it (app.exchange.ui.SendViewModel). */
    public ConfigSource<ConfigRepository> getPrimarySource() {
        return new ConfigSource<>(config);
    }

    /** The settings part, paired with the config part (swap.ConfigCombiner). */
    public ConfigSource<SettingsStore> getSecondarySource() {
        return new ConfigSource<>(settings);
    }
}
