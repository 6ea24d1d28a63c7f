/*
 * Bundles approve data with amount, asset id, fee and two wallets; FeeViewModel aliases
 * FeeCalculatedEntity.
 */
package app.exchange.jalveno

import app.exchange.jalveno.FeeCalculatedEntity as FeeViewModel
import app.wallet10.Wallet
import java.math.BigDecimal

data class ApproveAmountEntity(
    val approve: ApproveEntity,
    val approveAmount: BigDecimal,
    val approveAssetId: String,
    val approveFee: FeeViewModel,
    val sendWallet: Wallet,
    val parentWallet: Wallet
)
