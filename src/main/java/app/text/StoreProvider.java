/*
 * Injection factory making a new ReactiveStore, and so separate state, on each get; the holder
 * creates the single INSTANCE on first access.
 */
package app.text;

import dagger.internal.Factory;

public final class StoreProvider implements Factory {
    @Override
    public final Object get() {
        return new ReactiveStore();
    }

    public static final class StoreProviderHolder {
        public static final StoreProvider INSTANCE = new StoreProvider();
    }
}
