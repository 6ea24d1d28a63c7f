package app.rx3

import assetevents.SetAssetEvent
import assetevents.SetErrorEvent
import assets.AssetResult

/**
 * Turns an asset lookup result into a presenter action: a failure becomes SetErrorEvent with its
 * error, and a success becomes SetAssetEvent with its value.
 */
internal class SendResultConsumer(
        private val presenter: SendConfirmPm,
) : mn.e_2<AssetResult> {
    override fun accept(result: AssetResult) {
        when (result) {
            is AssetResult.Failure -> presenter.actions.put(result.error.run(::SetErrorEvent))
            is AssetResult.Success -> presenter.actions.put(SetAssetEvent(result.value))
        }
    }
}
