/*
 * Creates one random UUID per instance and returns that same string on every call.
 */
package app.text

import session.SessionIdSource
import java.util.UUID

class SessionIdProvider : SessionIdSource{

    private val sessionId = UUID.randomUUID().toString()

    override fun getSessionId(): String = sessionId
}
