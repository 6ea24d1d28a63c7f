package app.send

/** What happened to a send (app.send.SendPm; app.core.EventHandler kind 7): sent, to retry, in progress, or failed. */
sealed class SendEvent {
    data class Success(val hash: String) : SendEvent()
    object Retry : SendEvent()
    object Progress : SendEvent()
    data class Failure(val error: Throwable) : SendEvent()
}
