/*
 * Injection factory making a new SupportService on each get; the holder class creates its single
 * INSTANCE on first access.
 */
package app.text;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory {
    @Override
    public final Object get() {
        return new SupportService();
    }

    public static final class ServiceProviderHolder {
        public static final ServiceProvider INSTANCE = new ServiceProvider();
    }
}
