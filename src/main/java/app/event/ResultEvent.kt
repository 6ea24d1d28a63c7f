package app.event

import ui.fragment.Message

/** What a finished job reports up to the screens over it. */
sealed class ResultEvent : Message {
    /** A transaction was sent (the XRP deletion's confirm). */
    data object SendSuccessEvent : ResultEvent()
}
