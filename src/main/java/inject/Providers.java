package inject;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The scoped provider under the name the DEX swap graph (app.component3.AppComponentImpl) wraps its factories by: a
 * LazyFactory (Dagger's DoubleCheck), built on the first get and the same value afterwards.
 */
public final class Providers {
    private Providers() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Factory of(Provider provider) {
        return LazyFactory.of(provider);
    }
}
