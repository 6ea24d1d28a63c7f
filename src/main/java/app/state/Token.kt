package app.state

/** The flow that asks the user to confirm a transfer (SendEvent.ConfirmEvent.ConfirmTokenEvent): the send screen or a paper wallet's sweep. */
enum class Token {
    SEND,
    PAPER_WALLET
}
