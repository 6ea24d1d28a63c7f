package app.util2

import app.wallet.sync.FetchTransactionUseCase
import doge.gateway.DogeGateway
import gateway.BitcoinGateway
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions
import wallet.doge.DogeTransaction

// The per-chain transaction lookups of ActionHandler kind 5 (one transaction of a wallet by its hash) in the call form
// that kind reads them by.

/** The hash of the transaction the use case looks up, the id the BTC and DOGE lookups take. */
val FetchTransactionUseCase.walletAddresses: String get() = transactionHash

/** The BTC transaction [id] of [wallet] (the gateway's transaction details). */
fun BitcoinGateway.fetchTransactions(id: String, wallet: BtcWallet): SingleSource<*> = getTransactionDetails(id, wallet)

/** The stored DOGE transactions with hash [id] (the account [token] holds them all). */
fun DogeGateway.fetchTransactions(id: String, token: ChainOptions): Single<List<DogeTransaction>> =
    rxSingle { observeTransactions().first().filter { it.hash == id } }

/** The WP confirm's send form under the name its fee step (kind 9) reads it by. */
val app.elneren.confirm.WpConfirmViewModel.sendStore: app.exchange4.SendState get() = sendRepository

// The swap screen's model as kind 4 reads it: the preview and source loads it drops before the "Checking..." text, its
// one-off events (the event bus) and its texts (the context).
val app.swap2.SwapViewModel.firstDisposable get() = previewDisposable
val app.swap2.SwapViewModel.secondDisposable get() = sourceDisposable
val app.swap2.SwapViewModel.eventBus get() = events
val app.swap2.SwapViewModel.context get() = resources
