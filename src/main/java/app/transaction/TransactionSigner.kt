package app.transaction

/** The send screen's TransactionSigner; the send-screen factory (app.transfer2.SendScreenFactory) only makes one, and no line reads a member. */
class TransactionSigner
