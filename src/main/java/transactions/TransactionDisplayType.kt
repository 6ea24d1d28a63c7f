package transactions

/**
 * The statuses a history entry shows, in the order of app.transactions.ui.TransactionFormatter's label tables (it reads
 * them by position): an exchange order's steps, a sent or received transfer, an order, a purchase (labelled by its own
 * status) and the rest.
 */
enum class TransactionDisplayType {
    PREPARING_TRANSFER,
    CHECKING,
    TRANSFERRING,
    TRANSFERRED,
    REFUNDED,
    PENDING,
    OVERDUE,
    EXPIRED,
    RECEIVING,
    SUCCESS,
    SENT,
    WARNING,
    ORDER,
    DONE,
    EXCHANGE_ORDER,
    PURCHASE,
    TRANSFER_PENDING,
    OTHER,
}
