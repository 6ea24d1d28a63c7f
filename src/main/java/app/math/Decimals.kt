package app.math

import java.math.BigDecimal

/** The sum of [selector] over the elements (zero for none), exact in BigDecimal. */
inline fun <T> Iterable<T>.sumOfDecimal(selector: (T) -> BigDecimal): BigDecimal =
    fold(BigDecimal.ZERO) { sum, element -> sum + selector(element) }
