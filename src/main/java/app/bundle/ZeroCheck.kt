package app.bundle

import java.math.BigDecimal

/** [BigDecimal.isZero] in the call form the XRP deletion check uses (app.wallet8.DelegatingListener). */
fun isZero(value: BigDecimal): Boolean = value.isZero()
