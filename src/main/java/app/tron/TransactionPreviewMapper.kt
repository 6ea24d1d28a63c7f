/*
 * Maps an optional fee model to a Single of the transaction view model. A present model fills a
 * string template, is saved through GetTronTransactionMetadata, and the updated model is emitted
 * only after that save completes.
 */
package app.tron

import app.R
import app.alerts.model.ExtendedAdditionalInfo
import app.alerts.model.TransactionViewModel
import app.bundle.formatDecimal
import app.bundle.formatSigned
import app.optional.Optional
import app.transactions2.TrcTxFeeModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxCompletable

class TransactionPreviewMapper(
    private val transaction: TransactionViewModel,
    private val deps: TronResourceDeps,
) : Function<Optional<TrcTxFeeModel>, Single<TransactionViewModel>> {

    /**
     * An empty Optional emits the original transaction unchanged and saves nothing.
     */
    override fun apply(optTx: Optional<TrcTxFeeModel>): Single<TransactionViewModel> =
        optTx.value?.let { tx ->
            val previewData = deps.resourcesRepository.getString(R.string.template_transaction_details).format(
                formatDecimal(tx.amount, false),
                tx.bandwidth,
                tx.energy,
                formatSigned(tx.fiatAmount, false, 7)
            )
            // Only ExtendedAdditionalInfo gets the text as its memo, and other info is left as is.
            // The model is saved either way, and a failed save fails the Single.
            val updated = transaction.copy(additionalInfo = when (val info = transaction.additionalInfo) {
                is ExtendedAdditionalInfo -> info.copy(memo = previewData)
                else -> info
            })
            // Store the fetched transaction before emitting the updated model
            rxCompletable { GetTronTransactionMetadata(transaction, deps, tx)() }.toSingleDefault(updated)
        } ?: Single.just(transaction)
}
