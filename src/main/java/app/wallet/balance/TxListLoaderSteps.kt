package app.wallet.balance

import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

/**
 * The key TxListLoader narrows a wallet's buy records by. A buy record holds no address, only the wallet it was
 * bought into (buy_transactions_wallet_id, the wallet's id), so the key is the wallet's id.
 */
fun Wallet.getAddress(): String? = id

/** RxJava's Flowable.map under the short name TxListLoader chains its steps by. */
fun <T : Any, R : Any> Flowable<T>.o(step: Function<in T, out R>): Flowable<R> = map(step)
