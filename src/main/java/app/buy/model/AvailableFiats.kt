/*
 * Pairs the offered fiat currencies with an optional default fiat.
 */
package app.buy.model

data class AvailableFiats(val fiats: ArrayList<AvailableFiat>, val defaultFiat: AvailableFiat?)
