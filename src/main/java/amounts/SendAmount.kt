package amounts

import java.math.BigDecimal

/** What a send's fee is estimated for (app.exchange.ui.SendViewModel): the whole balance, or the exact typed amount. */
sealed class SendAmount {
    object All : SendAmount()

    class Exact(val amount: BigDecimal) : SendAmount()
}
