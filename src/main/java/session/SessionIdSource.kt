package session

/**
 * Gives the id of the current app session (app.text.SessionIdProvider: one random UUID per instance).
 */
interface SessionIdSource {
    fun getSessionId(): String
}
