/*
 * Chosen asset type, source wallet and target asset, each optional, plus an enabled flag for the
 * exchange options.
 */
package app.exchange3

import app.core.Optional
import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.AssetType
import app.wallet10.Wallet

class ExchangeOptionsState(
    val selectedOption: Optional<AssetType>,
    val fromWallet: Optional<Wallet>,
    val toAsset: Optional<AssetFullEntity>,
    val enabled: Boolean,
)
