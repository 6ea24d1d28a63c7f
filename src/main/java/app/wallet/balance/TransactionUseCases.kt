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
   * A transaction of a Bitcoin Cash or Litecoin wallet loaded again (LoadTransactionDetailsStep2Coroutine,
   * LoadTransactionDetailsStep1Coroutine), for the details screen (app.ui.txdetails.BaseTxDetailsPm); the other chains'
   * transactions, and a load that gives no transaction, are shown as they are.
   */
  fun loadBitcoinLikeTransactionDetails(tx: app.alerts.model.TransactionViewModel): io.reactivex.rxjava3.core.Single<app.alerts.model.TransactionViewModel> {
    val chain = runCatching { parser.AddressParser().parse(tx.walletId)?.payloadType?.coin }.getOrNull()
    return kotlinx.coroutines.rx3.rxSingle {
      val loaded = when (chain) {
        app.chain.ChainType.BITCOINCASH -> LoadTransactionDetailsStep2Coroutine(this@TransactionUseCases, tx)(this)
        app.chain.ChainType.LITECOIN -> LoadTransactionDetailsStep1Coroutine(this@TransactionUseCases, tx)(this)
        else -> null
      }
      loaded as? app.alerts.model.TransactionViewModel ?: tx
    }
  }
}
