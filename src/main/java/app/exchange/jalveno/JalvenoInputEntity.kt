/*
 * Carries a swap request: source wallet, target asset, amount, and whether to send everything.
 */
package app.exchange.jalveno

import app.wallet10.Wallet
import java.math.BigDecimal

data class JalvenoInputEntity(
        val fromWallet: Wallet,
        val toAsset: String,
        val amountFrom: BigDecimal,
        val isSendAll: Boolean
)
