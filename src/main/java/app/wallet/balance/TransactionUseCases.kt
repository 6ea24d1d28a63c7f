package app.wallet.balance

import app.send2.TransactionDependencies
import app.tron.TronResourceDeps
import app.wallet.litecoin.LtcTransactionDependencies
import bch.BchTransactionCreator

/**
 * Holds the per-chain dependencies that TransactionLoadMapper reads, one for each chain it loads
 * separately.
 */
class TransactionUseCases(
  val getBtcTransactionUseCase: BitcoinWalletDependencies,
  val getLtcTransactionUseCase: LtcTransactionDependencies,
  val getDogeTransactionUseCase: TransactionDependencies,
  val getBchTransactionUseCase: BchTransactionCreator,
  val getTronTransactionUseCase: TronResourceDeps,
)
{
  /** The Bitcoin Cash details load under the name its step reads (LoadTransactionDetailsStep2Coroutine). */
  val bchTransactionCreator: BchTransactionCreator get() = getBchTransactionUseCase

  /** The Litecoin details load under the name its step reads (LoadTransactionDetailsStep1Coroutine). */
  val ltcDependencies: LtcTransactionDependencies get() = getLtcTransactionUseCase

  /**
   * A transaction loaded again for the details screen (app.ui.txdetails.BaseTxDetailsPm) by the first commit's
   * TransactionLoadMapper, which picks the load from the chain of the transaction's wallet id: Bitcoin, Dogecoin and
   * Tron transactions from their gateways, Litecoin and Bitcoin Cash ones by their steps
   * (LoadTransactionDetailsStep1Coroutine, LoadTransactionDetailsStep2Coroutine); the other chains' transactions are
   * shown as they are, as is a load that gives no transaction view model.
   */
  fun loadBitcoinLikeTransactionDetails(tx: app.alerts.model.TransactionViewModel): io.reactivex.rxjava3.core.Single<app.alerts.model.TransactionViewModel> {
    val parsed = common.Optional(runCatching { parser.AddressParser().parse(tx.walletId) }.getOrNull())
    return singleFlatMap<common.Optional<*>>(io.reactivex.rxjava3.core.Single.just(parsed), TransactionLoadMapper<Any, Any>(this, tx))
      .map { loaded -> loaded as? app.alerts.model.TransactionViewModel ?: tx }
  }
}
