/*
 * Takes the result of sending a transaction, records the returned hash on the receipt request,
 * posts that receipt, and then passes the original send result on. A failed send skips the post.
 */
package swap

import result.EvmResult
import app.transaction3.EthereumTxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SendDataMapper(
    private val request: EthereumTxReceipt,
    private val interactor: SendExchangeInteractor
) : Function<EvmResult<*>, Single<EvmResult<*>>> {

    override fun apply(sendData: EvmResult<*>): Single<EvmResult<*>> {
        if (sendData is EvmResult.EvmFailure<*>) return Single.just(sendData)

        val hash = (sendData as EvmResult.EvmSuccess<*>).value
        // The success value must be a String, or this cast throws.
        request.hash6 = hash as String
        // A failed receipt post still passes the successful send result on
        return interactor.postTransactionReceipt.postReceipt(request)
            .map<EvmResult<*>> { sendData }
            .onErrorReturn { sendData }
    }
}
