package app.inbox2

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

/** The number of decimals a fiat currency's amounts have. */
class FiatPrecision(val precision: Int)

/** The fiat currency whose symbol is [symbol] ("$", "€"), or null when none has it. */
fun symbolFrom(symbol: String): FiatPrecision? =
    Currency.getAvailableCurrencies().firstOrNull { it.symbol == symbol }?.let { FiatPrecision(it.defaultFractionDigits.coerceAtLeast(0)) }

/** The amount rounded down to [precision] decimals. */
fun String.decimalPlaces(precision: Int): BigDecimal = BigDecimal(this).setScale(precision, RoundingMode.DOWN)
