package result

/** The outcome of a call that may fail: its value, or the error that stopped it. */
sealed class EvmResult<out T> {
    data class EvmSuccess<out T>(val value: T) : EvmResult<T>() {
        /** The value, under the name the paper wallet's send steps (send.flow.SendRequestMapper) read it by. */
        val data: T get() = value
        /** The value as the built transaction (app.fee2.TransferSendFunction). */
        val transaction: T get() = value
    }

    data class EvmFailure<out T>(@JvmField val error: Throwable) : EvmResult<T>() {
        /** The error, under the name some of the steps read it by. */
        val value: Throwable get() = error
    }

    companion object {
        /** A failure, in the form the transaction details' decode step ends an error in (app.ui.txdetails.BaseTxDetailsPm). */
        @JvmStatic
        fun EvmError(error: Throwable): EvmResult<Nothing> = EvmFailure(error)
    }
}
