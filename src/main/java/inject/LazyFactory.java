package inject;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The scoped provider of this app's graphs (app.di2's *ComponentImpl, FlowComponent): the value is built by the
 * wrapped provider on the first get and the same value is handed out afterwards.
 */
public final class LazyFactory<T> implements Factory<T> {
    private final Provider<T> provider;
    private volatile boolean built;
    private T value;

    private LazyFactory(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T> LazyFactory<T> of(Provider<T> provider) {
        return new LazyFactory<>(provider);
    }

    @Override
    public T get() {
        if (!built) {
            synchronized (this) {
                if (!built) {
                    value = provider.get();
                    built = true;
                }
            }
        }
        return value;
    }
}
