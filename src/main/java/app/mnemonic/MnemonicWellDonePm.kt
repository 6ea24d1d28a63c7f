package app.mnemonic

import app.base.BasePresenter
import app.event.UiEvent
import io.reactivex.rxjava3.functions.Consumer
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command

class MnemonicWellDonePm : BasePresenter() {

    /**
     * Events emitted when uiState fires are delivered through this command.
     */
    val scope = uiEvents
    val uiState = action<Unit> {
        doOnNext { scope.accept(UiEvent.ConfirmBackupOkayClick) }
    }

    /** The uiState chain's step in its compiled form (app.selector.ui.ActionDispatcher kind 4): the okay click goes up. */
    class SubscribeHandler(private val pm: MnemonicWellDonePm) : Consumer<Any> {
        override fun accept(item: Any) = pm.scope.accept(UiEvent.ConfirmBackupOkayClick)
    }
}
