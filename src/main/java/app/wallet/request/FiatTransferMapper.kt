package app.wallet.request

import app.bundle.ReactiveOpsKt
import app.state2.FiatAmount
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function3

/**
 * Combines fee and address lookups for the wallet; zip emits once both sources emit, passing each
 * pair to ReceiverQuoteFunction.
 */
class FiatTransferMapper(val deps: Dependencies) : Function3<FiatAmount, Wallet, String, Any> {

    override fun apply(fiatModel: FiatAmount, walletModel: Wallet, amount: String): Any {
        val fees = deps.sessionStore.resolveFeeAddress(walletModel)
        val addresses = deps.sessionStore.resolveAddress(walletModel)
        return ReactiveOpsKt.zip(fees, addresses, ReceiverQuoteFunction(deps, walletModel, amount, fiatModel))
    }
}
