package coordinator

import screens.ScreenEvent
import sessions.SessionData

/** Opens the screens the app is asked for within the signed-in session (app.exchange.RefreshActionHandler kind 7). */
interface SessionCoordinator {
    val screenLoader: ScreenLoader

    /** Loads what a requested screen shows. */
    interface ScreenLoader {
        /** Loads [screen] for [session]; the result is handed on as the screen's content. */
        fun load(screen: ScreenEvent<*>, session: SessionData): Any
    }
}
