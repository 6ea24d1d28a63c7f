/*
 * Injection factory returning a new ProviderBundle on every get; the nested holder creates its one
 * shared factory on first access.
 */
package app.text;

import dagger.internal.Factory;

public final class ConfigStoreProvider implements Factory {
    @Override
    public final Object get() {
        return new ProviderBundle();
    }

    public static final class ConfigProviderHolder {
        public static final ConfigStoreProvider INSTANCE = new ConfigStoreProvider();
    }
}
