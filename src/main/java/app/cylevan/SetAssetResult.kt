package app.cylevan

import ui.fragment.Message

/** The outcome of setting the send form's asset (ContactSupportEventConsumer posts it to the screen). */
sealed class SetAssetResult {
    class Succeeded(val value: Any) : SetAssetResult()
    class Failed(val value: Throwable) : SetAssetResult()
}

/** The asset could not be set: the screen shows why. */
class SetAssetFailed(val error: Throwable) : Message

/** The asset was set: the screen's message carries it (assetevents.SetAssetEvent). */
typealias SetAssetEvent = assetevents.SetAssetEvent
