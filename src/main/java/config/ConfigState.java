package config;

import app.relay.socket.EventRouter;

/**
 * Immutable pair of an enabled flag and its router.
 */
public class ConfigState {
    public final boolean enabled;
    public final EventRouter config;

    public ConfigState(boolean enabled, EventRouter config) {
        this.enabled = enabled;
        this.config = config;
    }

    /** A configuration switched on, as a state store records it under its key (app.pipeline.ChainWalletDeps). */
    public static final class Enabled extends ConfigState {
        public Enabled(EventRouter config) {
            super(true, config);
        }
    }

    /** A configuration switched off, as a state store records it under its key (app.pipeline.ChainWalletDeps). */
    public static final class Disabled extends ConfigState {
        public Disabled(EventRouter config) {
            super(false, config);
        }
    }
}
