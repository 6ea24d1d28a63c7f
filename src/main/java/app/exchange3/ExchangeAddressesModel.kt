/*
 * Pairs a send address with a receive address as plain strings.
 */
package app.exchange3

data class ExchangeAddressesModel(
    val sendAddress: String,
    val receiveAddress: String,
)
