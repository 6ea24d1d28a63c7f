package app.bundle

import java.math.BigDecimal

/** A market figure through [format], or "--" when the figure is not known (the wallet details' market row, app.wallet.details.CombineFlow). */
fun formatLabel(value: BigDecimal?, format: (BigDecimal) -> Any?): String = value?.let { format(it) as String } ?: "--"
