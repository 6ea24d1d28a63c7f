/*
 * Reacts to the outcome of a phrase import. The hint list is cleared first. A failure then raises
 * the mnemonic error flag, and a success sends the ImportSuccess navigation event.
 */
package app.ralsatec

import app.event.WalletCreationEvent
import result.EvmResult
import io.reactivex.rxjava3.functions.Consumer

class ImportStateConsumer(private val viewModel: WalletSyncViewModel) : Consumer<EvmResult<*>> {

    override fun accept(it: EvmResult<*>) {
        val evmResult = it
        viewModel.mnemonicHints.accept(emptyList())
        if (evmResult is EvmResult.EvmFailure) {
            viewModel.mnemonicError.accept(true)
        } else {
            if (evmResult !is EvmResult.EvmSuccess) {
                // Any result other than EvmFailure or EvmSuccess throws.
                throw NoWhenBranchMatchedException()
            }
            viewModel.navigationCommand.accept(WalletCreationEvent.ImportSuccess)
        }
    }
}
