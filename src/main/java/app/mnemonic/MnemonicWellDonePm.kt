package app.mnemonic

import app.base.BasePresenter
import app.event.UiEvent
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command

class MnemonicWellDonePm : BasePresenter() {

    /**
     * Events emitted when uiState fires are delivered through this command.
     */
    override val scope = command<UiEvent>()
    val uiState = action<Unit> {
        doOnNext { scope.emit(UiEvent.ConfirmBackupOkayClick) }
    }
}
