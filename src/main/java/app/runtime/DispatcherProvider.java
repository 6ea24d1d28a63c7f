package app.runtime;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Hands out coroutine dispatchers so they can be replaced in tests.
 */
public interface DispatcherProvider {

    MainCoroutineDispatcher main();

    CoroutineDispatcher io();
}
