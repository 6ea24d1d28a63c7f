package upload

import transport.EventContext

/** Runs an upload of the events held in [store]. */
class UploadRunner(val store: EventStore) {
    /** The stored events: [query] gives those of one context. */
    fun interface EventStore {
        fun query(context: EventContext): Any?
    }
}
