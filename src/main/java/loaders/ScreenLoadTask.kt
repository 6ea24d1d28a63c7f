package loaders

import coordinator.SessionCoordinator
import screens.ScreenEvent
import sessions.SessionData
import java.util.concurrent.Callable

/**
 * Loads a requested screen when called (app.exchange.RefreshActionHandler kind 7 wraps it in a Single, so nothing
 * loads before the Single is subscribed).
 */
class ScreenLoadTask(
    private val screenLoader: SessionCoordinator.ScreenLoader,
    private val screen: ScreenEvent<*>,
    private val sessionData: SessionData,
) : Callable<Any> {
    override fun call(): Any = screenLoader.load(screen, sessionData)
}
