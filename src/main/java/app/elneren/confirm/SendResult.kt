package app.elneren.confirm

/** How a paper wallet send ended (SendResultHandler): [Success] with the sent transaction's hash, [Failure] with its error. */
sealed class SendResult {
    class Success(val value: String) : SendResult()

    class Failure(val value: Throwable) : SendResult()
}
