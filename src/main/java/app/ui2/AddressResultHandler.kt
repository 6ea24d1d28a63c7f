package app.ui2

import app.norronex.NorroNexItem

/**
 * The network sheet's answer (app.args.NorroNexDialog's dismissCallback, set by NorroNexLauncher): a picked network
 * hands the scanned code of [event] to the screen that asked for it and closes the scanner; null (the sheet closed
 * without a pick) leaves the scanner ready for the next code.
 */
class AddressResultHandler(
    private val viewModel: ScanViewModel,
    private val event: NorroNexEvent,
) : (NorroNexItem?) -> Unit {
    override fun invoke(item: NorroNexItem?) {
        if (item == null) {
            viewModel.isBusy.accept(false)
            return
        }
        viewModel.messageState.accept(ScanResult.Success(event.raw))
        viewModel.navigateCommand.accept(Unit)
    }
}
