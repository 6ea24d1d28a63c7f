package app.exchange3

/**
 * Pairs the send and receive addresses for one exchange.
 */
data class ExchangeAddressesModel(
    val sendAddress: String,
    val receiveAddress: String,
) {
    /** Where the exchange pays out: the receiving wallet's address (app.eltetro.OrderSubmitMapper). */
    val address: String get() = receiveAddress

    /** Where the exchange refunds: the sending wallet's address (app.eltetro.OrderSubmitMapper). */
    val refundAddress: String get() = sendAddress
}
