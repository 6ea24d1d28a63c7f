package app.result

/** How a request the swap screen sent ended (app.fee.FeeViewBinder kind 1 turns it into the processing state). */
sealed class RequestResult {
    object Success : RequestResult()
    class Failure(val error: Throwable) : RequestResult()
    object Idle : RequestResult()
    object Cancelled : RequestResult()
}
