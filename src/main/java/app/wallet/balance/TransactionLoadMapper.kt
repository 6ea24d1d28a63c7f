/*
 * Reloads one transaction's details as an Rx stream, choosing how to load it from the chain kind
 * of the parsed address it receives. Bitcoin and Dogecoin loads are built from their gateways'
 * streams. Litecoin and Bitcoin Cash run their detail steps as coroutines. Tron fetches the
 * transaction unless the transfer is pinned. When a load yields nothing, or the chain is not one
 * of these, the original transaction is returned.
 */
package app.wallet.balance

import app.alerts.model.TransactionViewModel
import app.alerts.model.TransferAlertItem
import app.bundle.subscribeOnIoFlowable
import app.di2.WalletMapper
import app.cylevan.SwitchingHandler
import app.send2.TransactionSendFlow
import app.send2.WalletUnwrapper
import app.tasks.ImageRotationLoader
import app.tron.GetTronTransactionInvoke
import app.tron.TransactionPreviewMapper
import app.wallet.WalletModule
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import optional.Optional
import parsing.Kind
import parsing.ParsedAddress
import sn.l_2
import wn.k_2

class TransactionLoadMapper<T, R>(
  private val transactions: TransactionUseCases,
  private val tx: TransactionViewModel,
) : Function<Any, Any> {
  override fun apply(wallet: Any): Any {
    // A null Optional, an empty value or a missing address leaves kind null, which falls to the
    // else branch and returns tx unchanged.
    val kind = ((wallet as Optional<*>?)?.value as ParsedAddress?)?.address
    return when (kind?.kind()) {
      Kind.BTC -> {
        val btcWallet = transactions.getBtcTransactionUseCase
        val txHash = tx.additionalInfo.hash
        val stream = l_2(btcWallet.bitcoinGateway.observeTransaction(txHash, tx.txType)).map(
          ResultMapper.unwrapper
        )
        k_2(stream, WalletModule(btcWallet, 11)).map(SwitchingHandler(btcWallet, 11))
      }

      // For Litecoin here and Bitcoin Cash below, a null step result keeps the transaction as it
      // was.
      Kind.LTC -> rxSingle { LoadTransactionDetailsStep1Coroutine(transactions, tx)() ?: tx }
      Kind.DOGE -> {
        val dogeWallet = transactions.getDogeTransactionUseCase
        val hash = tx.additionalInfo.hash
        // Flowable.combineLatest emits through WalletMapper whenever any of the four streams
        // emits, once each has emitted, so new rates update the details as well as new addresses.
        val stream = l_2(
          subscribeOnIoFlowable(
            Flowable.combineLatest(
              dogeWallet.dogeGateway.dogeTransactionDao.observeAddresses(hash),
              dogeWallet.dogeGateway.coinUsdRateDao.observeRate("DOGE"),
              dogeWallet.dogeGateway.fiatCryptoGateway.observeRates(),
              dogeWallet.dogeGateway.getCoinUsdRate(),
              WalletMapper(4, hash, dogeWallet.dogeGateway)
            )
          )
        ).map(
          WalletUnwrapper
        )
        k_2(stream, TransactionSendFlow(dogeWallet)).map(ImageRotationLoader(dogeWallet, 24))
      }

      Kind.BCH -> rxSingle { LoadTransactionDetailsStep2Coroutine(transactions, tx)() ?: tx }
      Kind.TRC20 -> {
        val tron = transactions.getTronTransactionUseCase
        val trc20Transfer = tx.additionalInfo as? TransferAlertItem
        // A pinned TRC20 transfer skips the fetch and is passed on as it is.
        val loaded: Single<TransactionViewModel> = if (trc20Transfer != null && trc20Transfer.pinned) {
          Single.just(tx)
        } else {
          k_2(
            rxSingle { GetTronTransactionInvoke(tron, tx)() },
            TransactionPreviewMapper(tx, tron)
          )
        }
        // Falls back to the transaction as it is when loading its details fails
        loaded.onErrorReturn { tx }
      }

      else -> {
        val remapped = tx
        Single.just(remapped)
      }
    }
  }
}
