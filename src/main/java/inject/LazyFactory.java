package inject;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The scoped provider of this app's graphs (app.di2's *ComponentImpl, ModelSelectorComponent): the value is built
 * by the wrapped provider on the first get and the same value is handed out afterwards.
 */
public final class LazyFactory<T> implements Factory<T> {
    private static final Object UNSET = new Object();

    private final Provider<T> provider;
    private volatile Object value = UNSET;

    private LazyFactory(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T> LazyFactory<T> of(Provider<T> provider) {
        return new LazyFactory<>(provider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = provider.get();
                    value = result;
                }
            }
        }
        return (T) result;
    }
}
