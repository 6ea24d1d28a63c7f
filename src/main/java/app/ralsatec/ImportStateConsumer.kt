package app.ralsatec

import app.event.WalletCreationEvent
import me.dmdev.rxpm.PresentationModel
import result.EvmResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * Renders an import result: hints are always cleared first, then either the error flag is raised
 * or navigation proceeds.
 */
class ImportStateConsumer(private val viewModel: WalletSyncViewModel) : Consumer<EvmResult<*>> {

    override fun accept(it: EvmResult<*>) {
        val evmResult = it
        PresentationModel.updateState(viewModel.mnemonicHints, emptyList())
        if (evmResult is EvmResult.EvmFailure) {
            PresentationModel.updateState(viewModel.mnemonicError, true)
        } else {
            // Any result type other than failure or success is treated as a programming error and
            // throws.
            if (evmResult !is EvmResult.EvmSuccess) {
                throw NoWhenBranchMatchedException()
            }
            PresentationModel.sendCommand(viewModel.navigationCommand, WalletCreationEvent.ImportSuccessEvent)
        }
    }
}
