package app.runtime;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Returns the global kotlinx dispatchers. main() needs a Main dispatcher on the classpath, or
 * using it fails.
 */
public final class DefaultDispatcherProvider implements DispatcherProvider {
    @Override
    public final MainCoroutineDispatcher main() {
        return Dispatchers.getMain();
    }

    @Override
    public final CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }
}
