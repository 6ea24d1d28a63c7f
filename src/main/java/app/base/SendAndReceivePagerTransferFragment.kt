package app.base

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * Base of a pager's page screen (the inbox's tab pages): a [KeyboardAwareFragment] whose model is handed over as [pm]
 * and bound in [bindPm] each time the page is shown, after [onPreBind]. [requireBinding] is the page's view binding
 * while its view exists.
 */
abstract class SendAndReceivePagerTransferFragment<VB : ViewBinding>(@LayoutRes layoutId: Int) :
    KeyboardAwareFragment<BasePresenter, VB>(layoutId) {

    abstract val pm: BasePresenter

    abstract fun onPreBind()

    abstract fun bindPm(pm: BasePresenter)

    /** Whether the page wants its host's toolbar shown. */
    abstract fun shouldShowToolbar(): Boolean

    fun requireBinding(): VB = binding

    final override fun providePresentationModel(): BasePresenter = pm

    final override fun bindPresenter(pm: BasePresenter) {
        onPreBind()
        bindPm(pm)
    }
}
