package app.transactions

/**
 * Status of an exchange order as the exchange service reports it; [identifier] is the status text
 * of its responses.
 */
enum class OrderType(val identifier: String) {
    NEW("new"),
    WAITING("waiting"),
    CONFIRMING("confirming"),
    EXCHANGING("exchanging"),
    SENDING("sending"),
    FINISHED("finished"),
    FAILED("failed"),
    REFUNDED("refunded"),
    HOLD("hold"),
    EXPIRED("expired");

    companion object {
        /** By the status text of the exchange responses. */
        @JvmField
        val byIdentifier: Map<String, OrderType> = values().associateBy { it.identifier }
    }
}
