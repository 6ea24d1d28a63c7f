package records

import sessions.SessionData
import java.util.concurrent.Callable

/** Restores a signed-in session when subscribed (app.exchange.LoginActionHandler kind 9): the session comes back as it was saved. */
class RestoreCallable(private val session: SessionData) : Callable<SessionData> {
    override fun call(): SessionData = session
}
