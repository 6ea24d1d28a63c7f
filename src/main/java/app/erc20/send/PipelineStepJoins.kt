package app.erc20.send

import app.alerts.data.PriceAlert
import app.evm.data.EvmDataGateway
import app.exchange.jalveno.QuoteAmountEntity
import app.exchange3.DexExchangeProcessingModel
import app.exchange4.SendState
import app.transaction3.EthereumTxReceipt
import app.transaction3.EvmErc20Token
import app.wallet.request.ActiveStateFilter
import app.wallet.request.SyncStateCombiner
import app.wallet10.Wallet
import exchange.ExchangeState
import io.noone.androidwallet.App

// The names PipelineStep reads that the first commit's classes hold under others.

/** The swap's processing state, as its rows are picked by it (kind 2). */
val DexExchangeProcessingModel.state: ExchangeState get() = ExchangeState.of(status)

/** The wallet the quote is sent from (kind 2). */
val QuoteAmountEntity.source: Wallet get() = sendWallet

/** The wallet's network (its coin family's name). */
val Wallet.network: String get() = networkId()

/** The currency code of the alert's target price (the last branch reads the rates in it). */
val PriceAlert.fiatCurrency: String get() = target.currencyCode

/** The Kotlin objects under the JVM name the pipeline reads them by. */
val ActiveStateFilter.INSTANCE: ActiveStateFilter get() = this
val SyncStateCombiner.INSTANCE: SyncStateCombiner get() = this

/**
 * Broadcasts the signed transaction of [receipt] on the chain of the form's token (its wallet) through the app's EVM
 * gateway, as Erc20SendFunction does; gives back the hash the node returned (kind 0).
 */
suspend fun SendState.sendTransaction(receipt: EthereumTxReceipt): String {
    val gateway: EvmDataGateway = App.appComponent.evmGatewayProvider.get()
    return gateway.sendTransaction(receipt.rawTx, (currentWallet() as EvmErc20Token).chainId)
}
