package app.solana.steps

import app.solana.model.AccountResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger
import solana.data.SolanaDataGateway

/**
 * Kind 1 (app.wallet.litecoin.MultiplexHandler kind 7): the looked-up account of [address] as its balance in lamports;
 * an address the cluster does not know holds none.
 */
class AccountLookupFunction(private val kind: Int, private val gateway: SolanaDataGateway, private val address: String) :
    Function<AccountResponse, ObservableSource<BigInteger>> {
    override fun apply(account: AccountResponse): ObservableSource<BigInteger> =
        Observable.just(account.value?.lamports ?: BigInteger.ZERO)
}
