package app.exchange3

import app.asset4.Asset
import app.common.FeeState
import app.common.Optional
import app.wallet10.Wallet

/**
 * Generic over the fee type T and the optional additional data M.
 */
data class PreviewDetailsModel<T, M>(
    val additional: Optional<M>,
    val price: FeeState<T>,
    val fiatSymbol: String,
    val sendWallet: Wallet,
    val getAsset: Asset
) {
    // The preview factory's call (app.fee.TransferDispatcher kind 2, JalveRexModel.buildPreview) reads them by these
    // names, in the places of the fiat symbol, the asset got and the additional data.
    val details: String get() = fiatSymbol
    val rate: Asset get() = getAsset
    val selectedOption: Optional<M> get() = additional
}
