/*
 * Chains a transaction send onto an earlier result. A success must carry the Transaction to send;
 * a failure is passed on as a new failure holding the same error, and nothing is sent.
 */
package app.text

import app.relay.socket.FrameCompleterResolver
import app.transfer.ExchangeMetadata
import app.transfer.Transaction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import operators.ConcatSingle
import result.EvmResult

internal class JalvenoSendTransfer(
    private val providerName: String,
    private val service: CriteriaRouter
) : Function<EvmResult<*>, Single<EvmResult<*>>> {

    override fun apply(sendData: EvmResult<*>): Single<EvmResult<*>> {
        return when (sendData) {
            is EvmResult.EvmSuccess -> {
                // The cast throws ClassCastException if the success data is not a Transaction.
                val request = sendData.data as Transaction
                // The metadata is set on the request before the send call below is built.
                request.setMetadata(ExchangeMetadata("jalveno", providerName))

                val sendObserver = request.let {
                    // Whatever the send emits is replaced by a success wrapping this same request,
                    // through TransferRequestMapper.
                    service.accountHandler.sendTransaction(it)
                        .map(TransferRequestMapper(it))
                }

                val updateRequestObserver = FrameCompleterResolver(request)

                ConcatSingle(sendObserver, updateRequestObserver, null)
            }

            is EvmResult.EvmFailure -> {
                Single.just<EvmResult<*>>((EvmResult.EvmFailure<Any>(sendData.error)))
            }
        }
    }
}
