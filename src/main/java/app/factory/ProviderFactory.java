/*
 * Provider returning a new DefaultService per get; INSTANCE is created on first SingletonHolder
 * access.
 */
package app.factory;

public final class ProviderFactory implements javax.inject.Provider {

    public static final class SingletonHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public final Object get() {
        return new DefaultService();
    }
}
