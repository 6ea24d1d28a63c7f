package app.buy.model

/**
 * State of a buy order (the history shows them in this order: completed, in progress, failed,
 * cancelled, on hold).
 */
enum class BuyStatus {
    COMPLETED,
    PENDING,
    FAILED,
    CANCELLED,
    HOLD;

    companion object {
        /** The order's status as the buy service writes it ("completed", "pending", "on_hold" ...). */
        fun parse(status: String?): BuyStatus {
            val name = status.orEmpty().uppercase().removePrefix("ON_").replace("CANCELED", "CANCELLED")
            return values().firstOrNull { it.name == name } ?: PENDING
        }
    }
}
