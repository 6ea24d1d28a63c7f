package app.handlers

import app.sending.SendViewModelImpl
import io.reactivex.rxjava3.functions.Consumer

/** Kind 11: the send model's wallet lookup failed: the error goes to its errors and its loading ends (app.wallet.AmountPolicy kind 7). */
class FailureAction(private val target: Any, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val viewModel = target as SendViewModelImpl
        viewModel.errors.accept(error)
        viewModel.loading.accept(false)
    }
}
