package app.callbacks

import app.sending.SendViewModelImpl
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer

/** Kind 8: the wallet found for the fee's asset becomes the send model's wallet and its loading ends (app.wallet.AmountPolicy kind 7). */
class SuccessAction(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val viewModel = target as SendViewModelImpl
        viewModel.selectedWallet.accept(value as Wallet)
        viewModel.loading.accept(false)
    }
}
