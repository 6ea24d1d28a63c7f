package app.exchange3

import app.api.ExchangeInputError
import app.core.Optional
import app.exchange.jalveno.AssetFullEntity
import app.media.ImageUrls
import app.wallet10.Wallet

/**
 * Each Optional may be empty before the user picks a wallet, asset or triggers an error.
 */
data class ExchangeInputCollectorModel(
    val sendInputState: AmountInput,
    val sendWallet: Optional<Wallet>,
    val getAsset: Optional<AssetFullEntity>,
    val getAssetAdditionalIcons: ImageUrls?,
    val inputError: Optional<ExchangeInputError>,
) {
    /** The typed amount and the chosen asset, under the names app.exchange.ui.SendViewModel reads. */
    val amountInput: AmountInput get() = sendInputState
    val asset: Optional<AssetFullEntity> get() = getAsset
}
