package inject;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The scoped provider of this app's graphs (app.di2's *ComponentImpl, FlowComponent), as the Factory they name:
 * Dagger's DoubleCheck over the wrapped provider (built on the first get, the same value afterwards).
 */
public final class LazyFactory<T> implements Factory<T> {
    private final Provider<T> provider;

    private LazyFactory(Provider<T> provider) {
        this.provider = DoubleCheck.provider(provider);
    }

    public static <T> LazyFactory<T> of(Provider<T> provider) {
        return new LazyFactory<>(provider);
    }

    /** The same, under the name the price alert editor's graph (app.rx4.ScreenStateProvider) wraps its factories by. */
    public static <T> LazyFactory<T> provider(Provider<T> provider) {
        return of(provider);
    }

    /** The same, under the name the addresses' graph (wallet.addresses.ProviderFactory kind 0) wraps its factory by. */
    public static <T> LazyFactory<T> wrap(Provider<T> provider) {
        return of(provider);
    }

    /** The same, under the name the exchange screen's graph (app.di.injector.ComponentInjector) wraps its kind factory by. */
    @SuppressWarnings("unchecked")
    public static <T> LazyFactory<T> lazy(Provider<?> provider) {
        return of((Provider<T>) provider);
    }

    @Override
    public T get() {
        return provider.get();
    }
}
