package app.core

import me.dmdev.rxpm.State

/** Calls on a state model's loader (app.wallet.BaseStateViewModel.progressRelay), as its state handlers make them. */
object StateHolders {
    /** Shows the loader; the model hides it again when a result arrives (app.core.ResultConsumer: BasePresenter.hideProgress). */
    @JvmStatic
    fun showLoading(progress: State<Boolean>) = progress.accept(true)
}
