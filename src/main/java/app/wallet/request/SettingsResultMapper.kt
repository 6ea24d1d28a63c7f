package app.wallet.request

import app.common.Optional
import app.state2.SelectedAssetModel
import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps the settings Optional; the cast fails unless it holds a SelectedAssetModel.
 */
object SettingsResultMapper : Function<Optional<*>, SelectedAssetModel> {

    override fun apply(t: Optional<*>): SelectedAssetModel {
        return t.value as SelectedAssetModel
    }
}
