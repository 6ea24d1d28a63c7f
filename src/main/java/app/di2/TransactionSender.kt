package app.di2

/** The transaction sender of the transfer screen (AppComponent.transactionSenderFactory); nothing reads it yet. */
class TransactionSender
