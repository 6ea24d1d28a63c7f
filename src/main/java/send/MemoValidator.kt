package send

/** The send-transaction screen's memo check over the pending transactions (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class MemoValidator(
    val transactions: app.di2.PendingTransactions,
)
