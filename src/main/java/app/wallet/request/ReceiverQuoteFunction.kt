package app.wallet.request

import app.state2.FiatAmount
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Builds a request from the captured wallet and amount plus each zipped address and wallet.
 */
class ReceiverQuoteFunction(
    val deps: Dependencies,
    val value: Wallet,
    val amount: String,
    val fiatModel: FiatAmount,
) : BiFunction<String, Wallet, Single<*>> {

    /**
     * The fiat amount is held but never passed to the factory here.
     */
    override fun apply(receiverAddress: String, wallet: Wallet): Single<*> {
        val builder = deps.requestFactory
        return builder.create(value, wallet, amount, receiverAddress)
    }
}
