package transaction

/** The send-transaction screen's amounts in the user's locale (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class AmountFormatter(
    val locale: java.util.Locale,
)
