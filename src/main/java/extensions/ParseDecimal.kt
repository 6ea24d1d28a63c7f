package extensions

import app.bundle.parseDecimalOrZero
import java.math.BigDecimal

/** The typed amount as a number, zero when it is not one (app.exchange.ui.SendViewModel's balance check). */
fun String.parseDecimal(): BigDecimal = parseDecimalOrZero(this)
