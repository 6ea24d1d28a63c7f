package util

import app.math.sumOfDecimal
import java.math.BigDecimal

/** The sum of [selector] over [items], zero for none (bitcoin.decode.BuildDecodedTransaction's amount). */
inline fun <T> sumOfDecimal(items: Iterable<T>, selector: (T) -> BigDecimal): BigDecimal = items.sumOfDecimal(selector)
