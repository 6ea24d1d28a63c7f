package messaging

/** How a send takes its amount: SEND_ALL sends the whole balance less the fee. */
enum class SendMode {
    /** The amount entered (app.wallet.sync.AmountUpdateCallable prices a send of it). */
    REGULAR,
    SEND_ALL,
}
