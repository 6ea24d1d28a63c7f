package app.currency

import java.util.Currency

/**
 * [code] when it names a currency the device knows, by its ISO 4217 letters ("USD") or number ("840"), else [fallback]
 * (app.media.DeferredAnimationBuilder kind 1 reads a fiat list's selected currency so).
 */
fun getKnownCurrency(code: String, fallback: String): String =
    if (Currency.getAvailableCurrencies().any { it.currencyCode == code || it.numericCode.toString() == code }) code else fallback
