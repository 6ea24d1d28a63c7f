package confirmdi

import dagger.internal.Factory
import transaction.TransactionDraft

/** Makes the confirm step's transaction draft (app.di2.ConfirmComponentImpl scopes it); get() discards the flow's transfer state and the per-chain transfer and fee factories it holds (nothing reads the product's members). */
class TransactionDraftFactory(
    @JvmField val module: ConfirmModule,
    @JvmField val transferState: Any?,
    @JvmField val confirmFormatter: Any?,
    @JvmField val utxoTransfer: Any?,
    @JvmField val cardanoFee: Any?,
    @JvmField val solanaTransfer: Any?,
    @JvmField val cardanoTransfer: Any?,
    @JvmField val evmTransfer: Any?,
    @JvmField val gasEstimator: Any?,
    @JvmField val tokenTransfer: Any?,
    @JvmField val contractCall: Any?,
    @JvmField val feeCalculator: Any?,
    @JvmField val delegationTransfer: Any?,
    @JvmField val delegationFee: Any?,
    @JvmField val cosmosTransfer: Any?,
    @JvmField val cosmosFee: Any?,
    @JvmField val tonTransfer: Any?,
    @JvmField val nearTransfer: Any?,
    @JvmField val nearFee: Any?,
) : Factory<TransactionDraft> {
    override fun get(): TransactionDraft = TransactionDraft()
}
