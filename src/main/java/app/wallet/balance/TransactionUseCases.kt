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
}
