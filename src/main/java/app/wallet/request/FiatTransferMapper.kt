package app.wallet.request

import app.bundle.zipPair
import app.state2.FiatAmount
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3

/**
 * Combines fee and address lookups for the wallet; zip emits once both sources emit, passing each
 * pair to ReceiverQuoteFunction.
 */
class FiatTransferMapper(val deps: Dependencies) : Function3<FiatAmount, Wallet, String, Any> {

    override fun apply(fiatModel: FiatAmount, walletModel: Wallet, amount: String): Any {
        val fees = deps.sessionStore.getAddress(walletModel)
        val addresses = deps.sessionStore.getParentWallet(walletModel)
        return zipPair(fees, addresses, ReceiverQuoteFunction(deps, walletModel, amount, fiatModel) as BiFunction<Any, Any, Any>)
    }
}
