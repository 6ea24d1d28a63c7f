package app.exchange3

import app.core.Optional
import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.AssetType
import app.wallet10.Wallet

/**
 * The state from the exchange form's four streams as app.exchange.ui.SendAssetCombiner receives them (optionals of
 * any type): each present value is read as its side's type.
 */
fun ExchangeOptionsState(selectedOption: Optional<*>, fromWallet: Optional<*>, toAsset: Optional<*>, enabled: Boolean) =
    ExchangeOptionsState(
        Optional(selectedOption.value as AssetType?),
        Optional(fromWallet.value as Wallet?),
        Optional(toAsset.value as AssetFullEntity?),
        enabled,
    )
