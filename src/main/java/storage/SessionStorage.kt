package storage

import session.SessionRecord

/** The SDK's store of sessions. */
interface SessionStorage {
    /** Every stored session, acknowledged or not. */
    fun getAllSessions(): List<SessionRecord>
}
