/*
 * Dagger factory that builds a fresh EventChannels on every get; Holder keeps one shared factory
 * instance.
 */
package app.domain.interactors;

import dagger.internal.Factory;
public final class EventChannelsProvider implements Factory {
    @Override
    public final Object get() {
        return new EventChannels();
    }

    public static final class Holder {
        public static final EventChannelsProvider INSTANCE = new EventChannelsProvider();
    }
}
