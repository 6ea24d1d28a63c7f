/*
 * Shows a dialog for a scan event with its models as arguments, and hands network selection to an
 * AddressResultHandler built from the view model and that event.
 */
package app.ui2

import app.args.NorroNexDialog
import app.extensions.withArgs

internal class NorroNexLauncher(
    private val fragment: QrScanFragment,
    private val viewModel: ScanViewModel,
) : (NorroNexEvent) -> Unit {
    override fun invoke(event: NorroNexEvent) {
        val models = event.models
        val dialog = NorroNexDialog()
        dialog.withArgs("ARGS_MODELS" to models)
        dialog.onNetworkSelected = AddressResultHandler(viewModel, event)
        dialog.show(fragment.childFragmentManager, "ScanQrNorroNexDialog")
    }
}
