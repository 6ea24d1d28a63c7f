/*
 * Holds the chosen wallet, optional extra parameters whose value may be null, and the remembered
 * preset: amount, send wallet, target asset id and type.
 */
package app.exchange3

import app.common.Optional
import app.exchange.jalveno.AssetType
import app.wallet10.ExchangeAmount
import app.wallet10.Wallet
import java.math.BigDecimal

class PresetState(
  val selectedWallet: Optional<Wallet>,
  val selectedAdditionalParams: Optional<ExchangeAmount?>,
  val memoryPresetData: Optional<MemoryPresetData>
) {
  class MemoryPresetData(
    val amount: BigDecimal, val youSendWallet: Optional<Wallet>, val youGetAssetId: String,
    val type: AssetType
  )
}
