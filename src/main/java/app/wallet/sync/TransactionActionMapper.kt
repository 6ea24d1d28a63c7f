/*
 * Turns a wallet into a Single that decodes the held raw transaction data with the decoder on
 * service that matches the wallet's type. It serves as an RxJava mapping function, for example
 * inside flatMap.
 */
package app.wallet.sync

import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import result.EvmResult
import app.transaction.RawTransactionData
import app.wallet10.Wallet
import app.wallet.error.UnsupportedWalletError
import io.reactivex.rxjava3.core.Single
import wallet.bitcoin2.BumpFeeTx as BitcoinCyleVanInfo
import wallet.bitcoin2.BtcWallet

class TransactionActionMapper(
    val service: DecodeRawTransactionUseCase,
    val txInfo: RawTransactionData
) : io.reactivex.rxjava3.functions.Function<Any, Single<out Any>> {

    override fun apply(o: Any): Single<out Any> {
        // Any input that is not a Wallet fails here with ClassCastException.
        val wallet = o as Wallet
        // Unsupported wallet types give a successful Single holding an EvmFailure, so subscribers
        // get the error as a value, not as onError.
        return when {
            wallet is EvmWallet -> {
                service.ethDecoder.decode(wallet, txInfo)
            }
            wallet is EvmErc20Token -> {
                service.erc20Decoder.decode(wallet, txInfo)
            }
            wallet is BtcWallet -> {
                // txInfo must be a BitcoinCyleVanInfo for BTC wallets, otherwise the cast
                // throws.
                service.btcDecoder.decode(wallet, txInfo as BitcoinCyleVanInfo)
            }
            else -> Single.just(
                EvmResult.EvmFailure<Any>(UnsupportedWalletError(wallet)))
        }
    }
}
