package signing

import java.math.BigDecimal

/** A request to sign [method] (a "send" of [amount]) with the key at [index] (app.bits.CompositeHandler kind 1). */
data class SignRequest(val method: String, val index: Int, val amount: BigDecimal)
