package params

import java.math.BigDecimal

/** What a send moves: its [amount] (app.bits.CompositeHandler kind 1). */
class SendParams(val amount: BigDecimal)
