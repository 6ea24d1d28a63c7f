package app.currency

import java.util.Currency

/**
 * [code] when it names a currency the platform knows (an ISO 4217 letter code such as "USD", or its numeric code such as
 * "840"), else [unknown] (app.media.DeferredAnimationBuilder kind 1: the fiat list's selected code, "-1" for none).
 */
fun getKnownCurrency(code: String?, unknown: String): String {
    if (code.isNullOrEmpty()) return unknown
    val known = Currency.getAvailableCurrencies().any { it.currencyCode == code || it.numericCode.toString() == code }
    return if (known) code else unknown
}
