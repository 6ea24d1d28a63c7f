package app.buy.model

import app.exchange.model.PaymentMethod
import java.util.Locale

/** Reads a buy order's payment method from its name in the order list. */
object ScriptType {
    @JvmStatic
    fun fromValue(value: String): PaymentMethod = PaymentMethod.valueOf(value.uppercase(Locale.ROOT))
}
