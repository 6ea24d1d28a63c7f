package app.inject;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** Scopes a binding to its component: the wrapped provider is asked once and its value kept (Dagger's DoubleCheck). */
public final class CachingFactory {
    private CachingFactory() {
    }

    public static <T> Provider<T> wrap(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }
}
