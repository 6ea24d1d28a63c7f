package receiverdata

import app.wallet.balance.networkAddress
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/**
 * The receiving wallet of a paper wallet sweep (app.cylevan.RequestDispatcher kind 8): its address becomes the sweep's
 * destination in the send form, and is the step's result; a wallet without an address fails the step.
 */
class ReceiverWalletMapper(private val interactor: ReceiverWalletInteractor) : Function<Wallet, Any> {
    override fun apply(wallet: Wallet): Any {
        val address = wallet.networkAddress
        if (address.isNullOrEmpty()) return EvmResult.EvmFailure<String>(IllegalStateException("The receiving wallet has no address"))
        interactor.form.address.accept(address)
        return EvmResult.EvmSuccess(address)
    }
}
