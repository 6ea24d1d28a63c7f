package config;

import app.relay.socket.EventRouter;

/**
 * Immutable pair of an enabled flag and its router.
 */
public final class ConfigState {
    public final boolean enabled;
    public final EventRouter config;

    public ConfigState(boolean enabled, EventRouter config) {
        this.enabled = enabled;
        this.config = config;
    }
}
