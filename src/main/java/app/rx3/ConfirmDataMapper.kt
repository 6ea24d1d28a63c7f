/*
 * Turns a transaction result into a Single that emits that same result. A success first fetches
 * its asset's params and passes them to FeeUpdateConsumer to report the transaction, then flatMaps
 * back to the result. Any other result is emitted at once. The operators nest inside out:
 * doOnSuccess, then flatMap, then onErrorReturn.
 */
package app.rx3

import fallback.ErrorFallback
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.core.Single as v_2
import result.EvmResult
import app.transfer.Transaction

internal class ConfirmDataMapper(
        private val presenter: SendConfirmModel,
        private val feeCallback: TxCreatedTracker,
) : mn.l_2<EvmResult<Transaction>, v_2<*>> {
    override fun apply(data: EvmResult<Transaction>): v_2<*> {
        return when (data) {
            is EvmResult.EvmSuccess -> {
                // The !! runs eagerly, before any Single exists, so a success without a wallet
                // throws here and the error fallback never sees it.
                val source = presenter.contactRepository.getAssetParamsById(data.value.getWallet()!!.assetId)
                // reports the transaction, then emits the original result; errors fall back to it too
                SingleOnErrorReturn(
                        SingleFlatMap(
                                SingleDoOnSuccess(source, FeeUpdateConsumer(data, feeCallback)),
                                SingleDataSource(data)
                        ),
                        ErrorFallback(data),
                        null
                )
            }
            else -> v_2.just(data)
        }
    }
}
