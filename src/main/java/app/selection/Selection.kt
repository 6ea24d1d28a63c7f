package app.selection

import java.math.BigDecimal

/** What a details request asks for: the default set, or a custom one up to [Custom.limit] (app.fee.FeeScreenBinder kind 4). */
sealed class Selection {
    object Default : Selection()
    data class Custom(val limit: BigDecimal) : Selection()
}
