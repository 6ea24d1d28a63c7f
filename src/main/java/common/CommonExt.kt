package common

import app.utils.logError
import java.math.BigDecimal

/** Java-facing helpers that app.cylevan.RequestDispatcher calls. */
object CommonExt {
    /** The decimal of [value]; none for no text or text that is no number. */
    @JvmStatic
    fun toDecimal(value: String?): BigDecimal? = value?.toBigDecimalOrNull()

    /** Logs [error] (Timber, as app.utils.logError does). */
    @JvmStatic
    fun logError(error: Throwable) = error.logError()
}
