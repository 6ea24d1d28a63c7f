package app.wallet.request

import app.common.Optional
import app.state2.SelectedAssetModel
import io.reactivex.rxjava3.functions.Function

/**
 * Same unwrap as WalletResultMapper; a wrong held type throws ClassCastException.
 */
object WalletStateMapper : Function<Optional<*>, SelectedAssetModel> {

    override fun apply(t: Optional<*>): SelectedAssetModel {
        return t.value as SelectedAssetModel
    }
}
