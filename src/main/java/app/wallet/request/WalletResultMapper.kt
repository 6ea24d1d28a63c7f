package app.wallet.request

import app.common.Optional
import app.state2.SelectedAssetModel
import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps an Optional; throws if the value is not a SelectedAssetModel.
 */
object WalletResultMapper : Function<Optional<*>, SelectedAssetModel> {

    override fun apply(t: Optional<*>): SelectedAssetModel {
        return t.value as SelectedAssetModel
    }
}
