/*
 * Stores fetched inputs and turns them into a balance. Their values are summed and handed to
 * BalanceFetcher, which returns the sum whether or not its estimate succeeds.
 */
package app.wallet.litecoin

import address.TxInput
import app.bitcoin.LtcWallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import java.math.BigInteger

class UnspentBalanceMapper(
    private val owner: LtcSyncByAddressees,
    private val config: LtcWallet,
) : Function<List<TxInput>, Single<BigInteger>> {
    override fun apply(inputs: List<TxInput>): Single<BigInteger> {
        // The save runs as soon as apply is called, before the returned Single is subscribed.
        owner.walletRepository.saveTransactions(inputs, config.addressType)
        // The sum starts from zero, so an empty list gives 0, and values 5 and 7 give 12.
        val total = inputs.fold(BigInteger.ZERO) { acc, input -> acc.add(input.value) }
        return rxSingle { BalanceFetcher(owner, total, config)() }
    }
}
