package app.exchange.jalveno

import java.math.BigDecimal

/** One exchange option of a pair in OptionsEntity: its kind (DEX, floating or fixed rate) and the amount it gives. */
data class PinFragment(
    val type: AssetType,
    val amountTo: BigDecimal?,
)
