package messaging

/** How a send takes its amount: SEND_ALL sends the whole balance less the fee. */
enum class SendMode {
    SEND_ALL,
}
