package app.wallet.sync

/** How a step of the request dialog ended (app.ui.walletconnect.ResultConsumer): its [Success.value], or the [Failure.value] that stopped it. */
sealed class ResultEvent {
    data class Success(val value: Any?) : ResultEvent()

    data class Failure(val value: Any?) : ResultEvent()
}
