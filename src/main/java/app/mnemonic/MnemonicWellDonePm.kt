package app.mnemonic

import app.base.BasePresenter
import app.event.UiEvent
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
}
