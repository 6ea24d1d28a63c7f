package dalralix

import app.state2.FiatAmount
import app.state2.SelectedAssetModel
import util.Optional

/**
 * Optional fields stay empty until the user picks a fiat or crypto side or a preview amount
 * arrives.
 */
data class CalviLioDataModel(
    val selectedFiat: Optional<FiatAmount>,
    val selectedCrypto: Optional<SelectedAssetModel>,
    val previewAmount: Optional<String>,
    val input: String,
    val syncInProgress: ScriptType,
) {
    // The fields under the names the form's row step (app.cylevan.DispatchingHandler kind 4) reads them by.
    val status: LoadStatus get() = syncInProgress
    val source: Optional<FiatAmount> get() = selectedFiat
    val target: Optional<SelectedAssetModel> get() = selectedCrypto
    val amount: String get() = input
}
