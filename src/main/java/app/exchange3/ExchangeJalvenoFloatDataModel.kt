/*
 * Floating-rate exchange data: unlike the fixed-rate model, it has one amount and no quote id.
 */
package app.exchange3

import app.wallet10.Wallet
import java.math.BigDecimal

data class ExchangeJalvenoFloatDataModel(
    val sendWallet: Wallet,
    val getWallet: Wallet,
    val amount: BigDecimal,
    val addresses: ExchangeAddressesModel,
)
