package sync

/** Guards the opening of a session: what runs under it is an [Action] (app.cardano.TxUtxoMerger's store-query role). */
class LockGuard {
    /** Opens the session (its result is what the guarded caller gets). */
    fun interface Action {
        fun createSession(): Any?
    }
}
