/*
 * Groups an optional sending wallet, an optional entered amount and the fee state wrapping a
 * fixed-price Jalveno entity.
 */
package app.exchange3

import app.exchange.jalveno.JalvenoFixedPriceEntity
import app.exchange.jalveno.JalvenoFullEntity
import app.state.FeeState
import app.state.Optional
import app.wallet10.Wallet
import java.math.BigDecimal

data class DetailsJalvenoFixedModel(
    val sendWallet: Optional<Wallet>,
    val input: Optional<BigDecimal>,
    val option: FeeState<JalvenoFullEntity<JalvenoFixedPriceEntity>>,
)
