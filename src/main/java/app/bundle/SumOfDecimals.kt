package app.bundle

import app.math.sumOfDecimal
import java.math.BigDecimal

/** The sum of [selector] (a BigDecimal per item) over [items], zero for none: the compiled form of sumOf over BigDecimal. */
fun <T> sumOfDecimals(items: Iterable<T>, selector: (T) -> Any?): BigDecimal = items.sumOfDecimal { selector(it) as BigDecimal }
